/*
 * Handles a tap on an image in the OCR view's list: uploaded images are handed to the gallery call
 * chain, and any other image goes to the OCR view's own listener.
 */
package com.nio.app.certificate.ui.view

import android.app.Activity
import com.nio.app.certificate.data.bean.CertificateFileItemBean
import com.nio.app.certificate.data.enum_.UploadStatus
import com.nio.gallery.GalleryFinal

class OcrBaseViewShowImageListClickListener constructor(
        private val photoView: CertificatePhotoView,
        val ocrBaseView: OcrBaseView,
        private val list: MutableList<CertificateFileItemBean>,
        private val imageStyle: Int) : ItemClickListener {
    override fun onItemClick(position: Int) {
        // Set first, so the OCR view holds the tapped index in either branch.
        ocrBaseView.position = position
        if (ocrBaseView.uploadStatus == UploadStatus.UPLOADED) {
            val files = photoView.mList.map { it.uploadedImg }
            GalleryFinal.a(photoView.context as Activity)
                    .b(true)
                    .a(java.util.ArrayList(files), position)
        } else {
            // Does nothing when no listener is set, and the index must lie within photoView.mList.
            ocrBaseView.mListener?.onItemClick(photoView.mList[position], ocrBaseView.uploadStatus)
        }
    }
}
