package com.nio.vomordersdk.model

import android.os.Parcel
import android.os.Parcelable

/** One option of an order's configuration: its type (colour, wheel, ...) and code. */
class OptionInfo(var type: String? = null, var code: String? = null, var name: String? = null) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(code)
        parcel.writeString(name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<OptionInfo> {
        override fun createFromParcel(parcel: Parcel) = OptionInfo(parcel)
        override fun newArray(size: Int) = arrayOfNulls<OptionInfo>(size)
    }
}
