package com.nio.vomorderuisdk.feature.inspection

import com.bumptech.glide.Glide

/** Downloads an image of the preview and hands it to GlideSaveTarget, which saves it. */
class DownloadImgCallback(val activity: VehicleImagePreviewActivity) {
    fun download(url: String?) {
        Glide.with(activity).load(url).asBitmap().into(GlideSaveTarget(this))
    }
}
