/*
 * Callbacks from the OCR view for a commit, item taps with their upload status, and upload
 * readiness.
 */
package com.nio.app.certificate.ui.view

import com.nio.app.certificate.data.bean.CertificateFileItemBean
import com.nio.app.certificate.data.enum_.UploadStatus

interface OnItemClickInterface {
    // 点击提交的回调
    fun onCommitClick()
    fun onItemClick(path: CertificateFileItemBean?, status: UploadStatus)
    fun onUploadImageReady()
}
