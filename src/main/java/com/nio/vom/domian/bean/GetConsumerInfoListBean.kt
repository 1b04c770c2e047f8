package com.nio.vom.domian.bean

import android.os.Parcel
import android.os.Parcelable

/** A user's equity (a benefit bought with the car) and how much of each of its parts is used. */
class GetConsumerInfoListBean(var goodsName: String? = null, var useDetails: ArrayList<UseDetailsBean>? = null) : Parcelable {
    class UseDetailsBean(
        var subGoodsName: String? = null,
        var useDetailDescription: String? = null,
        var unUseDetailDescription: String? = null,
        var unUseDetailContent: String? = null,
        var prefix: String? = null,
        var suffix: String? = null,
        var descriptionLink: String? = null,
        var isIsUnlimited: Boolean = false,
        var total: Double = 0.0,
        var usedTotal: Double = 0.0
    ) : Parcelable {
        constructor(p: Parcel) : this(p.readString(), p.readString(), p.readString(), p.readString(), p.readString(),
            p.readString(), p.readString(), p.readByte() != 0.toByte(), p.readDouble(), p.readDouble())

        override fun writeToParcel(p: Parcel, flags: Int) {
            listOf(subGoodsName, useDetailDescription, unUseDetailDescription, unUseDetailContent, prefix, suffix,
                descriptionLink).forEach { p.writeString(it) }
            p.writeByte(if (isIsUnlimited) 1 else 0)
            p.writeDouble(total)
            p.writeDouble(usedTotal)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<UseDetailsBean> {
            override fun createFromParcel(p: Parcel) = UseDetailsBean(p)
            override fun newArray(size: Int) = arrayOfNulls<UseDetailsBean>(size)
        }
    }

    constructor(p: Parcel) : this(p.readString(), p.createTypedArrayList(UseDetailsBean.CREATOR))

    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeString(goodsName)
        p.writeTypedList(useDetails)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<GetConsumerInfoListBean> {
        override fun createFromParcel(p: Parcel) = GetConsumerInfoListBean(p)
        override fun newArray(size: Int) = arrayOfNulls<GetConsumerInfoListBean>(size)
    }
}
