package com.nio.vomuicore.domain.bean

import android.os.Parcel
import android.os.Parcelable

/** A coupon applied to an order: its number, name and amount. */
class CouponBean() : Parcelable {
    var couponNo: String? = null
    var name: String? = null
    var amount: String? = null

    constructor(parcel: Parcel) : this() {
        couponNo = parcel.readString()
        name = parcel.readString()
        amount = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(couponNo)
        dest.writeString(name)
        dest.writeString(amount)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CouponBean> {
            override fun createFromParcel(parcel: Parcel) = CouponBean(parcel)
            override fun newArray(size: Int) = arrayOfNulls<CouponBean>(size)
        }
    }
}
