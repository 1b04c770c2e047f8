package com.calrario.gallery

import io.reactivex.functions.Consumer

/** The photo's download address came: the preview shows it. */
internal class DownloadUrlsListener(val activity: CloudPhotoPreviewActivity) : Consumer<String> {
    override fun accept(url: String) = activity.showPhoto(url)
}
