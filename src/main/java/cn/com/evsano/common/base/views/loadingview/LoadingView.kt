package cn.com.evsano.common.base.views.loadingview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

/** A loading state over a screen's content: a spinner while loading, else a "tap to retry" that calls the refresh listener. */
class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun interface RefreshListener {
        fun onRefresh()
    }

    private val progress = ProgressBar(context)
    private val retry = TextView(context).apply { text = "加载失败，点击重试"; visibility = View.GONE }
    private var refreshListener: RefreshListener? = null

    init {
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(retry, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        retry.setOnClickListener { refreshListener?.onRefresh() }
    }

    fun setRefreshListener(listener: RefreshListener?) {
        refreshListener = listener
    }

    fun showLoading() {
        visibility = View.VISIBLE
        progress.visibility = View.VISIBLE
        retry.visibility = View.GONE
    }

    fun hideLoading() {
        visibility = View.GONE
    }

    fun showError() {
        visibility = View.VISIBLE
        progress.visibility = View.GONE
        retry.visibility = View.VISIBLE
    }
}
