/*
 * An immutable text-and-links value that Android can pass through a Parcel; the parcel constructor
 * must read fields in exactly the order writeToParcel writes them.
 */
package com.nio.app.certificate.data.bean

import android.os.Parcel
import android.os.Parcelable

data class ContractBean(
    val content: String,
    val links: ArrayList<ContractLinkBean>?
) : Parcelable {

    /**
     * readString()!! throws if a null string was read, while links comes back null when a null
     * list was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.createTypedArrayList(ContractLinkBean.CREATOR)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeTypedList(links)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContractBean> {
        override fun createFromParcel(parcel: Parcel): ContractBean {
            return ContractBean(parcel)
        }

        override fun newArray(size: Int): Array<ContractBean?> {
            return arrayOfNulls(size)
        }
    }

}
