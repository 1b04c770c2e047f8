package cn.com.evsano.account.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException

/** Files of pictures: the path behind a picked picture's uri, and a new file for the camera to write. */
object ImageFilePathUtils {
    @JvmStatic
    fun getPath(context: Context, uri: Uri): String? {
        if (uri.scheme == "file") return uri.path
        context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) return cursor.getString(0)
        }
        return null
    }

    /** A new JPEG file in the app's pictures folder; null when it cannot be made. */
    @JvmStatic
    fun createImageFile(context: Context): File? = try {
        val dir = context.getExternalFilesDir("Pictures") ?: context.filesDir
        dir.mkdirs()
        File.createTempFile("IMG_${System.currentTimeMillis()}_", ".jpg", dir)
    } catch (e: IOException) {
        null
    }

    /** The camera writes to [file] through the app's file provider: a file uri may not leave the app. */
    @JvmStatic
    fun getCameraIntent(context: Context, file: File): Intent =
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, "cn.com.evsano.start.update", file))
}
