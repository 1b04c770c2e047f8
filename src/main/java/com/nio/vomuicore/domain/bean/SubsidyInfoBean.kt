package com.nio.vomuicore.domain.bean

import android.os.Parcel
import android.os.Parcelable

/** The subsidy policy of a key: its tips and the subsidy of each battery feature, one of them checked. */
class SubsidyInfoBean(var tips: String? = null, var data: List<DataBean>? = null) : Parcelable {
    class DataBean(var featureId: String? = null, var title: String? = null, var subsidy: String? = null,
                   var isChecked: Boolean = false) : Parcelable {
        constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readByte() != 0.toByte())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(featureId)
            parcel.writeString(title)
            parcel.writeString(subsidy)
            parcel.writeByte(if (isChecked) 1 else 0)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<DataBean> {
            override fun createFromParcel(parcel: Parcel) = DataBean(parcel)
            override fun newArray(size: Int) = arrayOfNulls<DataBean>(size)
        }
    }

    constructor(parcel: Parcel) : this(parcel.readString(), parcel.createTypedArrayList(DataBean.CREATOR))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tips)
        parcel.writeTypedList(data)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SubsidyInfoBean> {
        override fun createFromParcel(parcel: Parcel) = SubsidyInfoBean(parcel)
        override fun newArray(size: Int) = arrayOfNulls<SubsidyInfoBean>(size)
    }
}
