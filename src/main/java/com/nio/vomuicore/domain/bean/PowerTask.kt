package com.nio.vomuicore.domain.bean

import android.os.Parcel
import android.os.Parcelable

/** The power (charging pile) task of a car order: its title and where it leads. */
class PowerTask() : Parcelable {
    var title: String? = null
    var link: String? = null

    constructor(parcel: Parcel) : this() {
        title = parcel.readString()
        link = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(link)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PowerTask> {
            override fun createFromParcel(parcel: Parcel) = PowerTask(parcel)
            override fun newArray(size: Int) = arrayOfNulls<PowerTask>(size)
        }
    }
}
