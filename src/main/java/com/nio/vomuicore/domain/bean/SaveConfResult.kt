/*
 * Wraps a single order number as a Parcelable so it can be carried in a Bundle or an Intent.
 */
package com.nio.vomuicore.domain.bean

import android.os.Parcel
import android.os.Parcelable

data class SaveConfResult(
    val orderNo: String
) : Parcelable {

    /**
     * Rebuilds the object from the one string that writeToParcel writes, so both must stay limited
     * to orderNo.
     */
    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderNo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SaveConfResult> {
        override fun createFromParcel(parcel: Parcel): SaveConfResult {
            return SaveConfResult(parcel)
        }

        override fun newArray(size: Int): Array<SaveConfResult?> {
            return arrayOfNulls(size)
        }
    }
}
