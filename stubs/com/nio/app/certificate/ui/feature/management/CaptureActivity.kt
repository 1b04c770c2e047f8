// Stand-in for the OCR scanner SDK's capture screen (camera and OCR, a device that cannot run here): it opens and
// returns at once without a picture (RESULT_CANCELED). The helper names it in its own package.
package com.nio.app.certificate.ui.feature.management

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

class CaptureActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }

    companion object {
        @JvmStatic
        fun getImageCaptureIntent(context: Context) = Intent(context, CaptureActivity::class.java)
    }
}
