// Stand-in for the OCR scanner SDK's capture screen (camera and OCR, a device that cannot run here): it opens and
// returns at once with a plain picture (a grey JPEG file in the cache), as the data Uri of a RESULT_OK, the way the
// capture screen hands back what it took. The helper names it in its own package.
package com.nio.app.certificate.ui.feature.management

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import java.io.File

class CaptureActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val picture = File(cacheDir, "capture.jpg")
        val bitmap = Bitmap.createBitmap(320, 200, Bitmap.Config.RGB_565).apply { eraseColor(Color.GRAY) }
        picture.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        setResult(RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        finish()
    }

    companion object {
        @JvmStatic
        fun getImageCaptureIntent(context: Context) = Intent(context, CaptureActivity::class.java)
    }
}
