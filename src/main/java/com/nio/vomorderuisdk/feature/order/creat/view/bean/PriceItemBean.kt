package com.nio.vomorderuisdk.feature.order.creat.view.bean

import android.os.Parcel
import android.os.Parcelable

/** One line of an order's price: its name and amount. */
class PriceItemBean() : Parcelable {
    var name: String? = null
    var price: String? = null

    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        price = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(price)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PriceItemBean> {
            override fun createFromParcel(parcel: Parcel) = PriceItemBean(parcel)
            override fun newArray(size: Int) = arrayOfNulls<PriceItemBean>(size)
        }
    }
}
