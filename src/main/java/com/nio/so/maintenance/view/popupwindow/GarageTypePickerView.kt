package com.nio.so.maintenance.view.popupwindow

import android.app.Activity
import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView
import com.nio.so.commonlib.view.popupwindow.BasePopupWindow
import com.nio.so.maintenance.data.caraccessory.CarAccessoryInfo

/** Picks the kind of parking where the car stands; the picked one is marked. */
class GarageTypePickerView(activity: Activity) : BasePopupWindow() {
    fun interface IGarageTypePickCallBack {
        fun onPick(typeName: String?, typeValue: String?)
    }

    private val list = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL; setBackgroundColor(Color.WHITE) }
    private var types: List<CarAccessoryInfo.ParkType> = emptyList()
    private var selected: String? = null
    private var callBack: IGarageTypePickCallBack? = null

    init {
        this.activity = activity
        initContentView()
        contentView = list
    }

    fun setGarageTypes(types: List<CarAccessoryInfo.ParkType>?) {
        this.types = types.orEmpty()
        render()
    }

    fun setSelectedType(name: String?) {
        selected = name
        render()
    }

    fun setPickCallBack(callBack: IGarageTypePickCallBack) {
        this.callBack = callBack
    }

    private fun render() {
        list.removeAllViews()
        types.forEach { type ->
            list.addView(TextView(list.context).apply {
                text = type.typeName
                isSelected = type.typeName == selected
                setOnClickListener { callBack?.onPick(type.typeName, type.typeValue); dismiss() }
            })
        }
    }
}
