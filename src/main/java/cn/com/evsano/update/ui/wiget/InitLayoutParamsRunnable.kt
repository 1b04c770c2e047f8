/*
 * Caps the dialog's main view height when the view starts too high on screen, then calls
 * onLayoutReady, even when mainView is null.
 */
package cn.com.evsano.update.ui.wiget

import android.graphics.Rect
import cn.com.evsano.base.utils.DisplayUtil

internal class InitLayoutParamsRunnable(private val dialog: UpdateDialog) : Runnable {
    override fun run() {
        dialog.mainView?.let { mainView ->
            val rect = Rect()
            dialog.mainView?.getGlobalVisibleRect(rect)
            val visibleTop = rect.top
            val screenHeight = DisplayUtil.getScreenHeight(dialog.context)
            val topThreshold = screenHeight / 6
            var heightThreshold = screenHeight * 2
            heightThreshold /= 3
            // Limit the height to two thirds of the screen when the view reaches into the top sixth
            if (visibleTop < topThreshold) {
                val layoutParams = mainView.layoutParams
                // For example, a 1920 px screen gives a threshold of 320 and a height of 1280, so
                // a view whose visible top is at 200 is cut to 1280 px.
                layoutParams.height = heightThreshold
                mainView.layoutParams = layoutParams
            }
        }
        dialog.onLayoutReady()
    }
}
