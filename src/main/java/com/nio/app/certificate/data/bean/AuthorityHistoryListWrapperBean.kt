package com.nio.app.certificate.data.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * @function 授权记录请求外层结构体
 */
class AuthorityHistoryListWrapperBean : Parcelable {

    /** The history's rows. */
    var list: MutableList<AuthorityHistoryItemBean>? = null

    /**
     * Reads the list, matching writeToParcel. Any field added later must be
     * written and read in the same order.
     */
    constructor(parcel: Parcel) : this() {
        list = parcel.createTypedArrayList(AuthorityHistoryItemBean.CREATOR)
    }

    constructor()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeTypedList(list)
    }

    companion object CREATOR : Parcelable.Creator<AuthorityHistoryListWrapperBean> {
        override fun createFromParcel(parcel: Parcel): AuthorityHistoryListWrapperBean {
            return AuthorityHistoryListWrapperBean(parcel)
        }

        override fun newArray(size: Int): Array<AuthorityHistoryListWrapperBean?> {
            return arrayOfNulls(size)
        }

    }
}
