package com.nio.pe.oss.mypowerhome.library.view.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** A pull-to-refresh layout whose pull can be switched off (ignored) while a child handles the gesture. */
class IgnoredAbleSwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SwipeRefreshLayout(context, attrs) {
    var ignored = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = !ignored && super.onInterceptTouchEvent(ev)
}
