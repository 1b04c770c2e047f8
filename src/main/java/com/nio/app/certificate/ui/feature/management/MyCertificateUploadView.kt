package com.nio.app.certificate.ui.feature.management

import com.nio.app.certificate.data.bean.CertificateDetailsBean
import com.nio.app.certificate.data.bean.CertificateFileItemBean
import com.nio.vomuicore.base.IBaseViewMvp

/** A page of one certificate that MyCertificateUploadPresenterImp drives. */
interface MyCertificateUploadView : IBaseViewMvp {
    fun showUploadLoading()
    fun dismissUploadLoading()
    fun showIdentityInfo(bean: CertificateDetailsBean)
    fun onUploadSuccess() {}
    fun onDeleteSuccess() {}
    /** A picture was put into the box (its uploadedImg set), or not. */
    fun onBoxUploaded(bean: CertificateFileItemBean, success: Boolean) {}
}
