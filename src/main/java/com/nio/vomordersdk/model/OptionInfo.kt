package com.nio.vomordersdk.model

import android.os.Parcel
import android.os.Parcelable

/** One option of a car's configuration: its code, name and price. */
class OptionInfo() : Parcelable {
    var code: String? = null
    var name: String? = null
    var price: String? = null

    constructor(parcel: Parcel) : this() {
        code = parcel.readString()
        name = parcel.readString()
        price = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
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
