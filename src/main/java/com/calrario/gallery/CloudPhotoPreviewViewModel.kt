/*
 * Backs the cloud photo preview with three operations: getting a download URL for a storage key,
 * copying a local image into an album folder, and deleting a cloud file by key. Both network calls
 * build ICloudPhotoAPI from the media network, unwrap the base response model, and filter the
 * result, allowing null data. ioMain then handles the threads.
 */
package com.calrario.gallery

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import com.calrario.gallery.api.ICloudPhotoAPI
import com.calrario.network.MediaNetwork
import io.reactivex.Observable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import retrofit.nio.rx2.filterResult
import retrofit.nio.rx2.ioMain

class CloudPhotoPreviewViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * 获取下载地址
     * */
    fun getDownloadUrl(key: String): Observable<String> {
        return MediaNetwork.getNetwork().create(ICloudPhotoAPI::class.java)
            .generateDownloadURL(key)
            .compose(retrofit.nio.rx2.wrapBaseModel())
            .compose(filterResult(ignoreNullData = true))
            .compose(ioMain())
    }

    /**
     * It throws IllegalArgumentException for a null file or a null or empty albumDir. It throws
     * IllegalStateException when the folder is missing and cannot be created. It returns the
     * copy's canonical path.
     */
    @Throws(Exception::class)
    fun saveImage(bitmapFile: File?, albumDir: String?, name: String): String {

        // 首先保存图片

        if (bitmapFile == null || TextUtils.isEmpty(albumDir)) {
            throw java.lang.IllegalArgumentException("image can not be null")
        }

        // The isEmpty check above rules out null, so toString yields the real path.
        val appDir = File(albumDir.toString())
        if (!appDir.exists() && !appDir.mkdirs()) {
            throw java.lang.IllegalStateException("can not get save dir")
        }

        // A file with the same name is overwritten, since FileOutputStream truncates it.
        val imageFile = File(appDir, name)

        val fis = FileInputStream(bitmapFile)
        try {
            val fos = FileOutputStream(imageFile)
            try {
                val buffer = ByteArray(4096)
                var len: Int
                // read returns -1 at end of stream. Only the len bytes actually read are written,
                // so the last partial buffer is not padded.
                while (fis.read(buffer).also { len = it } != -1) {
                    fos.write(buffer, 0, len)
                }
                fos.flush()
            } finally {
                fos.close()
            }
        } finally {
            fis.close()
        }

        return imageFile.canonicalPath
    }

    /**
     * 删除云端文件
     * */
    fun deleteFile2(key: String): Observable<Void> {
        return MediaNetwork.getNetwork().create(ICloudPhotoAPI::class.java)
            .deleteFile(key)
            .compose(retrofit.nio.rx2.wrapBaseModel())
            .compose(filterResult(ignoreNullData = true))
            .compose(ioMain())
    }
}
