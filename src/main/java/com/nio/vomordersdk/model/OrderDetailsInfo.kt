package com.nio.vomordersdk.model

import android.os.Parcel
import android.os.Parcelable

/** A car order as the order SDK describes it. */
class OrderDetailsInfo(
    var orderNo: String? = null,
    var carType: String? = null,
    var carName: String? = null,
    var orderStatus: String? = null,
    var fullOptionList: ArrayList<OptionInfo>? = null
) : Parcelable {
    var optionList: List<OptionInfo>? = null
    var images: Map<String, CarImageInfo>? = null
    var registrationCity: RegistrationCity? = null

    constructor(parcel: Parcel) : this() {
        orderNo = parcel.readString()
        orderStatus = parcel.readString()
        carType = parcel.readString()
        carName = parcel.readString()
        optionList = parcel.createTypedArrayList(OptionInfo.CREATOR)
        fullOptionList = parcel.createTypedArrayList(OptionInfo.CREATOR)
    }

    /** The order's number, status, car and options go into the parcel; images and city are not carried. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderNo)
        dest.writeString(orderStatus)
        dest.writeString(carType)
        dest.writeString(carName)
        dest.writeTypedList(optionList)
        dest.writeTypedList(fullOptionList)
    }

    override fun describeContents() = 0

    /** The city the car is registered in. */
    class RegistrationCity {
        var cityId: String? = null
        var cityName: String? = null
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderDetailsInfo> {
            override fun createFromParcel(parcel: Parcel) = OrderDetailsInfo(parcel)
            override fun newArray(size: Int) = arrayOfNulls<OrderDetailsInfo>(size)
        }
    }
}
