package com.nio.vomuicore.utils

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import java.io.File
import java.io.FileOutputStream

object ImageUtil {
    /** Saves the bitmap as a JPEG under images/ on the external storage; false when it cannot be written. */
    @JvmStatic
    fun saveImage(context: Context, bitmap: Bitmap, name: String): Boolean = try {
        val dir = File(Environment.getExternalStorageDirectory(), "images")
        dir.mkdirs()
        FileOutputStream(File(dir, name)).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
    } catch (e: Exception) {
        false
    }
}
