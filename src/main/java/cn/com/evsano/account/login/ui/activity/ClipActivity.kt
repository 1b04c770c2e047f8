package cn.com.evsano.account.login.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import cn.com.evsano.common.base.activity.CommonBaseActivity
import java.io.File

/**
 * Crops the picture at "head_path" for an avatar: its centre square ("IS_SQUARE"), saved as a new JPEG whose path
 * comes back as "head_path_over" with RESULT_OK; a picture that cannot be read cancels.
 */
class ClipActivity : CommonBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bitmap = BitmapFactory.decodeFile(intent.getStringExtra("head_path"))
        if (bitmap == null) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        val side = minOf(bitmap.width, bitmap.height)
        val cropped = if (intent.getBooleanExtra("IS_SQUARE", false))
            Bitmap.createBitmap(bitmap, (bitmap.width - side) / 2, (bitmap.height - side) / 2, side, side) else bitmap
        val out = File(cacheDir, "clip_${System.currentTimeMillis()}.jpg")
        out.outputStream().use { cropped.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        setResult(Activity.RESULT_OK, Intent().putExtra("head_path_over", out.absolutePath))
        finish()
    }
}
