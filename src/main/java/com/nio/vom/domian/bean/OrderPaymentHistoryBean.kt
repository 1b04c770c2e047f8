package com.nio.vom.domian.bean

import android.os.Parcel
import android.os.Parcelable

/** One payment of a bill: method, type ("10" = payment), result ("SUCCEED"), amount and date. */
class OrderPaymentHistoryBean(
    var paymentMethod: String? = null,
    var paymentMethodName: String? = null,
    var paymentType: String? = null,
    var paymentResult: String? = null,
    var paymentAmount: Double = 0.0,
    var paymentDate: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readDouble(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentMethod)
        parcel.writeString(paymentMethodName)
        parcel.writeString(paymentType)
        parcel.writeString(paymentResult)
        parcel.writeDouble(paymentAmount)
        parcel.writeString(paymentDate)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<OrderPaymentHistoryBean> {
        override fun createFromParcel(parcel: Parcel) = OrderPaymentHistoryBean(parcel)
        override fun newArray(size: Int) = arrayOfNulls<OrderPaymentHistoryBean>(size)
    }
}
