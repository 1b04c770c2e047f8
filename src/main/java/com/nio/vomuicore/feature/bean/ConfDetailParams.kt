package com.nio.vomuicore.feature.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.nio.vomuicore.domain.bean.ConfigureBean
import com.nio.vomuicore.domain.bean.ConfigureMap

/** What a configuration page is opened with: the car, its price and configuration, the order. */
class ConfDetailParams() : Parcelable {
    var status: String? = null
    var carType: String? = null
    var orderNo: String? = null
    var vehiclePrice: String? = null
    var totalPrice: String? = null
    var imageUrl: String? = null
    var freshConfigureMap: ConfigureMap? = null
    /** Whether the change of configuration changes the power (battery) option. */
    var isChangePower: Boolean = false
    /** The power mapping code of each car type. */
    var powerMappingCodes: HashMap<String, String>? = null

    fun getPowerMappingCode(carType: String?): String? = powerMappingCodes?.get(carType)

    constructor(parcel: Parcel) : this() {
        status = parcel.readString()
        carType = parcel.readString()
        orderNo = parcel.readString()
        vehiclePrice = parcel.readString()
        totalPrice = parcel.readString()
        imageUrl = parcel.readString()
        parcel.readString()?.let { setConfigureMapStr(it, carType) }
        isChangePower = parcel.readByte() != 0.toByte()
        powerMappingCodes = parcel.readString()?.let { Gson().fromJson<HashMap<String, String>>(it, object : TypeToken<HashMap<String, String>>() {}.type) }
    }

    /** Takes the configuration from its JSON text ({"group":"option",...}). */
    fun setConfigureMapStr(configureMapStr: String?, carType: String?) {
        val map: Map<String, String>? = Gson().fromJson(configureMapStr, object : TypeToken<Map<String, String>>() {}.type)
        freshConfigureMap = ConfigureMap().also {
            it.carType = carType
            it.configureMap = map?.mapValuesTo(HashMap()) { entry -> ConfigureBean(entry.value) }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status)
        dest.writeString(carType)
        dest.writeString(orderNo)
        dest.writeString(vehiclePrice)
        dest.writeString(totalPrice)
        dest.writeString(imageUrl)
        dest.writeString(freshConfigureMap?.configureMap?.let { map -> Gson().toJson(map.mapValues { it.value.id }) })
        dest.writeByte(if (isChangePower) 1 else 0)
        dest.writeString(powerMappingCodes?.let { Gson().toJson(it) })
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConfDetailParams> {
            override fun createFromParcel(parcel: Parcel) = ConfDetailParams(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ConfDetailParams>(size)
        }
    }
}
