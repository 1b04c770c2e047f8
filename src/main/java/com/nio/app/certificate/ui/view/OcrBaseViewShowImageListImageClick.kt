/*
 * Flips the OCR view's check icon selection on each image click, and does nothing while ivCheck is
 * null.
 */
package com.nio.app.certificate.ui.view

import com.nio.vomuicore.view.SelectAnimationImageView

class OcrBaseViewShowImageListImageClick(val ocrBaseView: OcrBaseView) : SelectAnimationImageView.OnClickImageViewListener {
    override fun onClickImageView() {
        ocrBaseView.ivCheck?.isSelected = ocrBaseView.ivCheck?.isSelected != true
    }
}
