package com.nio.fd.uikit.address

import android.app.Activity
import android.app.AlertDialog
import com.nio.fd.uikit.R
import com.nio.fd.uikit.address.bean.LEVEL

/**
 * The address picker: a list of the provinces, then the chosen province's cities (the regions come from the
 * string array uikit_address_regions, "provinceId,province,cityId,city" each).
 */
class AddressSelectorAssist private constructor() {
    /** Told the picker once it is built. */
    interface SelectorListener {
        fun onSelector(addressSelector: AddressSelectorAssist)
    }

    /** Told the chosen place (county values stay empty at LEVEL.TWO). */
    interface OnAddressSelectedListener {
        fun onAddressSelected(provinceName: String, provinceId: String, cityName: String, cityId: String,
                              countyName: String, countyId: String)
    }

    private var activity: Activity? = null
    private var level = LEVEL.TWO
    private var title: String? = null
    private var selectedProvince: String? = null
    private var selectorListener: SelectorListener? = null
    private var selectedListener: OnAddressSelectedListener? = null
    private var modeCallBack: ModeCallBackImpl? = null

    fun with(activity: Activity) = apply { this.activity = activity }

    /** Starts a new pick: clears what an earlier one set. */
    fun init() = apply {
        title = null
        selectedProvince = null
        selectorListener = null
        selectedListener = null
        modeCallBack = null
    }

    fun setLevel(level: LEVEL) = apply { this.level = level }

    fun setTitle(title: String?) = apply { this.title = title }

    /** The place chosen before; its province is marked in the list. */
    fun setSelected(province: String?, city: String?, county: String?) = apply { selectedProvince = province }

    fun setSelectorListener(listener: SelectorListener?) = apply { selectorListener = listener }

    fun setOnAddressSelectedListener(listener: OnAddressSelectedListener?) = apply { selectedListener = listener }

    fun setModeCallBack(callBack: ModeCallBackImpl?) = apply { modeCallBack = callBack }

    fun show() {
        val activity = activity ?: return
        val regions = activity.resources.getStringArray(R.array.uikit_address_regions).map { it.split(",") }
        val provinces = regions.distinctBy { it[0] }
        selectorListener?.onSelector(this)
        AlertDialog.Builder(activity).setTitle(title)
            .setSingleChoiceItems(provinces.map { it[1] }.toTypedArray(), provinces.indexOfFirst { it[1] == selectedProvince }) { dialog, which ->
                dialog.dismiss()
                val province = provinces[which]
                val cities = regions.filter { it[0] == province[0] }
                AlertDialog.Builder(activity).setTitle(title)
                    .setItems(cities.map { it[3] }.toTypedArray()) { _, i ->
                        selectedListener?.onAddressSelected(province[1], province[0], cities[i][3], cities[i][2], "", "")
                    }
                    .setOnDismissListener { modeCallBack?.onDismissed(); init() }
                    .show()
            }
            .setOnCancelListener { modeCallBack?.onDismissed(); init() }
            .show()
        modeCallBack?.onShowed()
        this.activity = null
    }

    companion object {
        private val instance = AddressSelectorAssist()

        @JvmStatic
        fun getInstance() = instance
    }
}
