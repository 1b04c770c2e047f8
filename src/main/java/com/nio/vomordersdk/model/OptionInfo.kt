package com.nio.vomordersdk.model

import android.os.Parcel
import android.os.Parcelable

/** One option of a car's configuration: its type (colour, wheel, ...), code, name and price. */
class OptionInfo(var type: String? = null, var code: String? = null, var name: String? = null) : Parcelable {
    var price: String? = null

    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString()) {
        price = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(code)
        dest.writeString(name)
        dest.writeString(price)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OptionInfo> {
            override fun createFromParcel(parcel: Parcel) = OptionInfo(parcel)
            override fun newArray(size: Int) = arrayOfNulls<OptionInfo>(size)
        }
    }
}
