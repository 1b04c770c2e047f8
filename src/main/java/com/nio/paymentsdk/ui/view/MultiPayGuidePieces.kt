package com.nio.paymentsdk.ui.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

/** How the guide cuts its hole around the focused view. */
object BorderType {
    const val RECT = 0
    const val ROUND_RECT = 1
}

/** Keeps the guide's copy of where the activity content sits on screen. */
class ContentLayoutListener(private val guide: MultiPayGuideView) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        guide.content.getLocationOnScreen(guide.contentXY)
        guide.invalidate()
    }
}

/** Keeps the guide's copy of where the focused view sits on screen. */
class FocusLayoutListener(private val guide: MultiPayGuideView, private val focusView: View) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        focusView.getLocationOnScreen(guide.xy)
        guide.invalidate()
    }
}

/** A tap anywhere closes the guide. */
class GuideClickListener(private val guide: MultiPayGuideView, private val context: Context) : View.OnClickListener {
    override fun onClick(v: View?) {
        (guide.parent as? ViewGroup)?.removeView(guide)
    }
}
