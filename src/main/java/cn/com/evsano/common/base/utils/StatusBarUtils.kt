package cn.com.evsano.common.base.utils

import android.app.Activity
import android.view.View

/** The app's pages draw under the status bar: a page's top view makes room for it. */
object StatusBarUtils {
    @JvmStatic
    fun fitStatusBar(activity: Activity, view: View?, color: Int?) {
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        val height = if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
        view?.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
        color?.let { activity.window.statusBarColor = it }
    }
}
