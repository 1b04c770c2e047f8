package com.nio.so.maintenance.feature.accessory.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.evsano.pe.data.model.PoiData
import com.nio.so.commonlib.utils.TimeUtils
import com.nio.so.commonlib.utils.ToastUtils
import com.nio.so.maintenance.R
import com.nio.so.maintenance.data.caraccessory.CarAccessoryOrderInfo

/** The install appointment: city, parking kind, address and time; taps go to the screen's ViewClickListener. */
class AppointmentInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    interface ViewClickListener {
        fun onChooseCityClick(view: View)
        fun onChooseGarageTypeClick(view: View)
        fun onChooseTimeClick(view: View)
        fun onChooseAddressClick(view: View)
        fun onPoiSelected(poiData: PoiData)
    }

    /** What the user has picked so far. */
    class AppointmentInfo {
        var cityCode: String? = null
        var address: String? = null
        var addressArea: String? = null
        var lat: String? = null
        var lng: String? = null
        var time: Long = 0
    }

    var viewClickListener: ViewClickListener? = null
    var cityName: String? = null
        private set
    var mInfo: AppointmentInfo? = AppointmentInfo()
    private val city = line(R.id.tv_appointment_city, R.string.maintenance_city_unknown) { viewClickListener?.onChooseCityClick(it) }
    private val garage = line(R.id.tv_appointment_garage, R.string.maintenance_garage_hint) { viewClickListener?.onChooseGarageTypeClick(it) }
    private val address = line(R.id.tv_appointment_address, R.string.maintenance_address_hint) { viewClickListener?.onChooseAddressClick(it) }
    private val time = line(R.id.tv_appointment_time, R.string.maintenance_time_hint) { viewClickListener?.onChooseTimeClick(it) }

    init {
        orientation = VERTICAL
    }

    private fun line(id: Int, hint: Int, click: (View) -> Unit) = TextView(context).also {
        it.id = id
        it.setHint(hint)
        it.setOnClickListener(click)
        addView(it)
    }

    fun setCityInfo(name: String?, code: String?) {
        cityName = name
        mInfo?.cityCode = code
        city.text = name
    }

    fun setAddressInfo(area: String?, addressText: String?, lat: String?, lng: String?) {
        mInfo?.address = addressText
        mInfo?.addressArea = area
        mInfo?.lat = lat
        mInfo?.lng = lng
        address.text = listOfNotNull(addressText, area).filter { it.isNotEmpty() }.joinToString(" ")
    }

    fun setVehiclesTime(millis: Long) {
        mInfo?.time = millis
        time.text = if (millis > 0) TimeUtils.format(millis, "MM-dd HH:mm") else ""
    }

    fun setGarageType(name: String?) {
        garage.text = name
    }

    /** Whether address and time are picked; the first one missing is named to the user. */
    fun checkInfo(): Boolean {
        val missing = when {
            address.text.isNullOrEmpty() -> R.string.maintenance_address_hint
            (mInfo?.time ?: 0) <= 0 -> R.string.maintenance_time_hint
            else -> return true
        }
        ToastUtils.show(context, missing)
        return false
    }
}

/** The parts of the package, one line each. */
class AccessoryOrderListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }

    fun setOrderList(list: List<CarAccessoryOrderInfo>) {
        removeAllViews()
        list.forEach { addView(TextView(context).apply { text = "${it.partName} x${it.count}" }) }
    }
}
