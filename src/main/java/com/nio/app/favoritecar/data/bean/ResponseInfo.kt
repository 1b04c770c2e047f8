package com.nio.app.favoritecar.data.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/** Where a service of the service-group list goes: its label and link. */
@Keep
data class ResponseInfo(val label: String?, val link: String?) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(link)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ResponseInfo> {
        override fun createFromParcel(parcel: Parcel) = ResponseInfo(parcel)

        override fun newArray(size: Int) = arrayOfNulls<ResponseInfo>(size)
    }
}
