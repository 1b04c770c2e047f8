package com.nio.vomordersdk.model

import android.os.Parcel
import android.os.Parcelable

/** The request for a payment id of a battery-rent bill, handed to the pay route. */
class BatteryRentBillPaymentIdRequestInfo private constructor(
    val amount: Double, val billingNo: String?, val orderNo: String?, val productTitle: String?, val userAccount: String?
) : Parcelable {
    class Builder {
        private var amount = 0.0
        private var billingNo: String? = null
        private var orderNo: String? = null
        private var productTitle: String? = null
        private var userAccount: String? = null

        fun setAmount(amount: Double) = apply { this.amount = amount }
        fun setBillingNo(billingNo: String?) = apply { this.billingNo = billingNo }
        fun setOrderNo(orderNo: String?) = apply { this.orderNo = orderNo }
        fun setProductTitle(productTitle: String?) = apply { this.productTitle = productTitle }
        fun setUserAccount(userAccount: String?) = apply { this.userAccount = userAccount }
        fun build() = BatteryRentBillPaymentIdRequestInfo(amount, billingNo, orderNo, productTitle, userAccount)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount)
        parcel.writeString(billingNo)
        parcel.writeString(orderNo)
        parcel.writeString(productTitle)
        parcel.writeString(userAccount)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<BatteryRentBillPaymentIdRequestInfo> {
        override fun createFromParcel(parcel: Parcel) = BatteryRentBillPaymentIdRequestInfo(
            parcel.readDouble(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<BatteryRentBillPaymentIdRequestInfo>(size)
    }
}
