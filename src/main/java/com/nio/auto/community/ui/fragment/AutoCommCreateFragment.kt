package com.nio.auto.community.ui.fragment

import android.app.AlertDialog
import androidx.fragment.app.Fragment

/** Base of the community activity's create pages: leaving with changes asks first. */
abstract class AutoCommCreateFragment : Fragment() {
    /** How many of the page's fields the user has filled. */
    protected abstract fun changeCount(): Int

    /** Called on back: asks before dropping what was filled (ShowCancelDialogConsumer gets the count). */
    abstract fun onBackPressed()

    /** With nothing filled the page closes; else the user confirms dropping it (and its pictures). */
    fun showCancelDialog(changes: Int, imageUrls: List<*>) {
        val activity = activity ?: return
        if (changes == 0) {
            activity.finish()
            return
        }
        AlertDialog.Builder(activity)
            .setMessage(if (imageUrls.isEmpty()) "放弃创建活动？" else "放弃创建活动和${imageUrls.size}张图片？")
            .setPositiveButton("放弃") { _, _ -> activity.finish() }
            .setNegativeButton("继续编辑", null)
            .show()
    }
}
