/*
 * Pairs service info with a jump response and makes the pair Parcelable so it can be written to
 * and restored from a Parcel.
 */
package com.nio.app.favoritecar.data.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ServicesGroupBean(
        val servicesInfo: ServicesInfo?,//	服务信息
        val response: ResponseInfo?//	跳转地址
) : Parcelable {

    /**
     * Reads servicesInfo and then response, the same order writeToParcel writes them; changing
     * either order alone breaks restoring. Each nested type's class loader lets its creator be
     * found.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(ServicesInfo::class.java.classLoader),
            parcel.readParcelable(ResponseInfo::class.java.classLoader))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(servicesInfo, flags)
        parcel.writeParcelable(response, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android's Parcelable lookup finds the static CREATOR
     * field.
     */
    companion object CREATOR : Parcelable.Creator<ServicesGroupBean> {
        override fun createFromParcel(parcel: Parcel): ServicesGroupBean {
            return ServicesGroupBean(parcel)
        }

        override fun newArray(size: Int): Array<ServicesGroupBean?> {
            return arrayOfNulls(size)
        }
    }
}
