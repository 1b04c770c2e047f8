/*
 * Glide target that saves a downloaded picture to storage and reports the outcome in a toast.
 */
package com.nio.vomorderuisdk.feature.inspection

import android.graphics.Bitmap
import android.os.Environment

import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.nio.vomcore.log.Logger
import com.nio.vomuicore.utils.AppToast
import com.nio.vomuicore.utils.ImageUtil
import com.niohouse.orderuisdk.R

import java.io.File

class GlideSaveTarget(private val outer: DownloadImgCallback) :
    SimpleTarget<Bitmap?>() {
    override fun onResourceReady(resource: Bitmap?, glideAnimation: GlideAnimation<in Bitmap?>?) {
        saveBitmap(resource, glideAnimation)
    }

    /**
     * Stores a mutable ARGB_8888 copy of the bitmap on the preview activity, reads it back, and
     * saves that copy. If the bitmap is null, null is stored, and a null read-back shows the
     * failure toast.
     */
    fun saveBitmap(bitmap: Bitmap?, glideAnimation: GlideAnimation<in Bitmap?>?) {
        val activity: VehicleImagePreviewActivity = outer.activity
        VehicleImagePreviewActivity.setBitmap(activity, bitmap?.copy(Bitmap.Config.ARGB_8888, true))
        val bitmap1 = VehicleImagePreviewActivity.getBitmap(activity)
        if (bitmap1 != null) {
            // The file name is the current time in milliseconds plus ".jpg", so saves made in
            // different milliseconds get different names.
            val imgePath = System.currentTimeMillis().toString() + ".jpg"
            if (ImageUtil.saveImage(activity, bitmap1, imgePath)) {
                // The toast text joins the external storage path, "images/" and the file name.
                AppToast.show(activity.getString(R.string.saveto) + Environment.getExternalStorageDirectory().absolutePath + File.separator + "images/" + imgePath)

            } else {
                Logger.e("图片保存失败")
                AppToast.show(R.string.app_save_photo_fail)
            }
        } else {
            Logger.e("bitmap is null")
            AppToast.show(R.string.app_save_photo_fail)
        }
    }

}
