package com.nio.vomordersdk.model

import android.os.Parcel
import android.os.Parcelable

/** A car order as the order SDK gives it. */
class OrderDetailsInfo(
    var orderNo: String? = null,
    var carType: String? = null,
    var carName: String? = null,
    var orderStatus: String? = null,
    var fullOptionList: ArrayList<OptionInfo>? = null
) : Parcelable {
    /** Not carried in the parcel: the chosen options, the car's pictures by view, the registration city. */
    var optionList: List<OptionInfo>? = null
    var images: Map<String, CarImageInfo>? = null
    var registrationCity: RegistrationCity? = null

    constructor(parcel: Parcel) : this(
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.createTypedArrayList(OptionInfo.CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderNo)
        parcel.writeString(carType)
        parcel.writeString(carName)
        parcel.writeString(orderStatus)
        parcel.writeTypedList(fullOptionList)
    }

    override fun describeContents() = 0

    /** The city the car is registered in. */
    class RegistrationCity {
        var cityId: String? = null
        var cityName: String? = null
    }

    companion object CREATOR : Parcelable.Creator<OrderDetailsInfo> {
        override fun createFromParcel(parcel: Parcel) = OrderDetailsInfo(parcel)
        override fun newArray(size: Int) = arrayOfNulls<OrderDetailsInfo>(size)
    }
}
