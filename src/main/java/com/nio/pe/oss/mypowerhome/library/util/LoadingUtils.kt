package com.nio.pe.oss.mypowerhome.library.util

import android.app.Activity
import android.view.ViewGroup
import com.nio.pe.oss.mypowerhome.library.view.common.PowerHomeLoadingView

/** The power-home loading overlay (PowerHomeLoadingView) over a screen's content, with a message. */
object LoadingUtils {
    private const val TAG = "mypowerhome_loading"

    @JvmStatic
    fun showLoading(activity: Activity?, message: String?) {
        val content = activity?.findViewById<ViewGroup>(android.R.id.content) ?: return
        val loading = content.findViewWithTag<PowerHomeLoadingView>(TAG)
            ?: PowerHomeLoadingView.inflate(activity)?.also { it.tag = TAG; content.addView(it) } ?: return
        loading.setShowMessage(message ?: "")
        loading.show()
    }

    @JvmStatic
    fun dismissLoading(activity: Activity?) {
        activity?.findViewById<ViewGroup>(android.R.id.content)?.findViewWithTag<PowerHomeLoadingView>(TAG)?.hide()
    }
}
