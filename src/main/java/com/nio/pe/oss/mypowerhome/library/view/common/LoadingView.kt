package com.nio.pe.oss.mypowerhome.library.view.common

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A screen's load state over its content: loading (0), the content (NORMAL: this view hides), a failure with a
 * retry (FAIL: a tap calls the refresh listener) or nothing to show (EMPTY).
 */
class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    interface OnRefreshListener {
        fun onRefresh()
    }

    private val progress = ProgressBar(context)
    private val message = TextView(context).apply { gravity = Gravity.CENTER }
    private var refreshListener: OnRefreshListener? = null
    var statue = LOADING
        private set

    init {
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(message, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        setBackgroundColor(Color.WHITE)
        isClickable = true
        message.setOnClickListener { if (statue == FAIL) refreshListener?.onRefresh() }
        setStatue(LOADING)
    }

    fun setRefreshListener(listener: OnRefreshListener?) {
        refreshListener = listener
    }

    fun setStatue(statue: Int) {
        this.statue = statue
        visibility = if (statue == NORMAL) GONE else VISIBLE
        progress.visibility = if (statue == LOADING) VISIBLE else GONE
        message.text = when (statue) {
            FAIL -> "加载失败，点击重试"
            EMPTY -> "暂无数据"
            else -> ""
        }
    }

    companion object {
        const val LOADING = 0
        const val NORMAL = 1
        const val FAIL = 2
        const val EMPTY = 4
    }
}
