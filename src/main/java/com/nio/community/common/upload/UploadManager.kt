package com.nio.community.common.upload

import android.content.Context
import com.google.gson.Gson
import com.nio.lib.cdn.platform.MultiResponse
import com.nio.lib.cdn.upload.MultiResponseListener
import java.io.IOException
import java.util.concurrent.CountDownLatch

/** Uploads the community's pictures to the CDN; blocks, so it runs off the main thread. */
object UploadManager {
    /**
     * Uploads the local pictures and answers their addresses as a JSON list, in order; addresses (http...) are kept
     * as they are. Throws when the upload fails.
     */
    @JvmStatic
    fun uploadImages(context: Context?, paths: List<String>?, compress: Boolean): String {
        val local = paths.orEmpty().filterNot { it.startsWith("http") }
        val uploaded = HashMap<String, String>()
        if (local.isNotEmpty()) {
            val done = CountDownLatch(1)
            var error: String? = null
            com.nio.lib.cdn.upload.UploadManager.uploadFiles(local, object : MultiResponseListener {
                override fun onError(code: Int, message: String?) {
                    error = message ?: "Upload failed with code $code"
                    done.countDown()
                }

                override fun onProgress(progress: Double) = Unit

                override fun onComplete(response: MultiResponse) {
                    response.imageUrls.forEachIndexed { i, r -> uploaded[local[i]] = "https://${r.host}/${r.key}" }
                    done.countDown()
                }
            })
            done.await()
            error?.let { throw IOException(it) }
        }
        return Gson().toJson(paths.orEmpty().map { uploaded[it] ?: it })
    }
}
