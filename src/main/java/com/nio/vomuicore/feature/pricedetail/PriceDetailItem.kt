package com.nio.vomuicore.feature.pricedetail

import android.os.Parcel
import android.os.Parcelable

/** One row of the price breakdown: a name and its price text. */
class PriceDetailItem(val name: String?, val price: String?) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(price)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PriceDetailItem> {
        override fun createFromParcel(parcel: Parcel) = PriceDetailItem(parcel)
        override fun newArray(size: Int) = arrayOfNulls<PriceDetailItem>(size)
    }
}
