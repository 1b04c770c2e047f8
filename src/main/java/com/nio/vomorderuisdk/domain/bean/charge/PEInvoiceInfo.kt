package com.nio.vomorderuisdk.domain.bean.charge

import android.os.Parcel
import android.os.Parcelable

/** The invoice of a PE order: its number, buyer type, title, tax code and e-mail. */
class PEInvoiceInfo() : Parcelable {
    var invoiceOrderNo: String? = null
    var customerType: String? = null
    var invoiceTitle: String? = null
    var taxCode: String? = null
    var email: String? = null

    constructor(parcel: Parcel) : this() {
        invoiceOrderNo = parcel.readString()
        customerType = parcel.readString()
        invoiceTitle = parcel.readString()
        taxCode = parcel.readString()
        email = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(invoiceOrderNo)
        dest.writeString(customerType)
        dest.writeString(invoiceTitle)
        dest.writeString(taxCode)
        dest.writeString(email)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PEInvoiceInfo> {
            override fun createFromParcel(parcel: Parcel) = PEInvoiceInfo(parcel)
            override fun newArray(size: Int) = arrayOfNulls<PEInvoiceInfo>(size)
        }
    }
}
