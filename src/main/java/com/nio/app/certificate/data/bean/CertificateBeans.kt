package com.nio.app.certificate.data.bean

import android.os.Parcel
import android.os.Parcelable

/** One certificate of the user: its kind, holder's number and photo. */
class CertificateItemBean(val id: String?, val type: String?, val typeName: String?, val number: String?, val photo: String?) :
    Parcelable {
    constructor(p: Parcel) : this(p.readString(), p.readString(), p.readString(), p.readString(), p.readString())

    override fun writeToParcel(p: Parcel, flags: Int) {
        listOf(id, type, typeName, number, photo).forEach { p.writeString(it) }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CertificateItemBean> {
        override fun createFromParcel(p: Parcel) = CertificateItemBean(p)
        override fun newArray(size: Int) = arrayOfNulls<CertificateItemBean>(size)
    }
}

class CertificateListWrapperBean(val list: List<CertificateItemBean>?)

class ChooseCertificateListWrapperBean(val list: List<CertificateItemBean>?)

class CertificateTypeBean(val type: String?, val name: String?)

class CertificateTypeListWrapperBean(val title: String?, val desc: String?, val types: List<CertificateTypeBean>?)

/** One picture of a certificate: how it may be taken (selectionMethod, "OCR|GALLERY") and where it goes in the box. */
class CertificateFileItemBean(
    val name: String?, val selectionMethod: String?, val token: String?, val uploadPath: String?,
    val fileName: String?, var uploadedImg: String?
)

class CertificateDetailsBean(val type: String?, val typeName: String?, val number: String?, val files: MutableList<CertificateFileItemBean>?)

/** One line of an authorization: what and to whom. */
class AuthorityDetailItemBean(val name: String?, val value: String?) : Parcelable {
    constructor(p: Parcel) : this(p.readString(), p.readString())

    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeString(name)
        p.writeString(value)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AuthorityDetailItemBean> {
        override fun createFromParcel(p: Parcel) = AuthorityDetailItemBean(p)
        override fun newArray(size: Int) = arrayOfNulls<AuthorityDetailItemBean>(size)
    }
}

/** What one authorization granted: its lines and the certificate. */
class AuthorityDetailWrapperBean(val title: String?, val details: List<AuthorityDetailItemBean>?, val certificate: CertificateItemBean?) :
    Parcelable {
    constructor(p: Parcel) : this(p.readString(), p.createTypedArrayList(AuthorityDetailItemBean.CREATOR),
        p.readParcelable(CertificateItemBean::class.java.classLoader))

    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeString(title)
        p.writeTypedList(details)
        p.writeParcelable(certificate, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AuthorityDetailWrapperBean> {
        override fun createFromParcel(p: Parcel) = AuthorityDetailWrapperBean(p)
        override fun newArray(size: Int) = arrayOfNulls<AuthorityDetailWrapperBean>(size)
    }
}

/** One row of the authorization history. */
class AuthorityHistoryItemBean(val title: String?, val time: String?, val detailInfo: AuthorityDetailWrapperBean?) : Parcelable {
    constructor(p: Parcel) : this(p.readString(), p.readString(), p.readParcelable(AuthorityDetailWrapperBean::class.java.classLoader))

    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeString(title)
        p.writeString(time)
        p.writeParcelable(detailInfo, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AuthorityHistoryItemBean> {
        override fun createFromParcel(p: Parcel) = AuthorityHistoryItemBean(p)
        override fun newArray(size: Int) = arrayOfNulls<AuthorityHistoryItemBean>(size)
    }
}

/** An application for access to the user's certificates, which the user approves. */
class AuthorityApplicationWrapperBean(val title: String?, val details: List<AuthorityDetailItemBean>?)

class ContractLinkBean(val text: String?, val url: String?) : Parcelable {
    constructor(p: Parcel) : this(p.readString(), p.readString())

    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeString(text)
        p.writeString(url)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ContractLinkBean> {
        override fun createFromParcel(p: Parcel) = ContractLinkBean(p)
        override fun newArray(size: Int) = arrayOfNulls<ContractLinkBean>(size)
    }
}
