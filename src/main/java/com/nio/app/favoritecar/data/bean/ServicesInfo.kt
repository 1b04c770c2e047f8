package com.nio.app.favoritecar.data.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/** A service of the service-group list: its title, description and icon. */
@Keep
data class ServicesInfo(val title: String?, val desc: String?, val icon: String?) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeString(icon)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ServicesInfo> {
        override fun createFromParcel(parcel: Parcel) = ServicesInfo(parcel)

        override fun newArray(size: Int) = arrayOfNulls<ServicesInfo>(size)
    }
}
