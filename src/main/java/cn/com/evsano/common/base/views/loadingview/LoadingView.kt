package cn.com.evsano.common.base.views.loadingview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/** A page's loading state: 0 loading, 1 loaded (hidden), 2 failed (a tap retries). */
class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun interface OnRefreshListener {
        fun refresh()
    }

    /** Told when a failed load is tapped to load again. */
    fun interface ILoadingEnd {
        fun onLoadingEnd()
    }

    private val progress = TextView(context).apply { text = "加载中…" }
    private val failed = TextView(context).apply { text = "加载失败，点击重试" }
    private var refreshListener: OnRefreshListener? = null
    var loadingEndListener: ILoadingEnd? = null

    init {
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(failed, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        failed.setOnClickListener { refreshListener?.refresh(); loadingEndListener?.onLoadingEnd() }
        setStatue(STATUS_LOADING)
    }

    fun setRefreshListener(listener: OnRefreshListener?) {
        refreshListener = listener
    }

    fun setStatue(status: Int) {
        visibility = if (status == STATUS_LOADED) GONE else VISIBLE
        progress.visibility = if (status == STATUS_LOADING) VISIBLE else GONE
        failed.visibility = if (status == STATUS_FAILED) VISIBLE else GONE
    }

    fun showLoading() = setStatue(STATUS_LOADING)

    fun hideLoading() = setStatue(STATUS_LOADED)

    fun showError() = setStatue(STATUS_FAILED)

    companion object {
        const val STATUS_LOADING = 0
        const val STATUS_LOADED = 1
        const val STATUS_FAILED = 2
        const val STATUE_LOADING = STATUS_LOADING
        const val STATUE_SUCCEED = STATUS_LOADED
        const val STATUE_FAILED = STATUS_FAILED

        /** A page state as the pages' loading events give it: 0 loading, 1 failed, 3 loaded. */
        @JvmStatic
        fun showState(view: LoadingView?, state: Int) {
            when (state) {
                0 -> view?.setStatue(STATUS_LOADING)
                1 -> view?.setStatue(STATUS_FAILED)
                3 -> view?.setStatue(STATUS_LOADED)
            }
        }

        /** A page's state as pages report it: 0 loading, 1 failed, 3 empty (says so), others loaded. */
        @JvmStatic
        fun showStatus(view: LoadingView?, status: Int) {
            view ?: return
            view.failed.text = if (status == 3) "暂无内容" else "加载失败，点击重试"
            view.setStatue(when (status) { 0 -> STATUS_LOADING; 1, 3 -> STATUS_FAILED; else -> STATUS_LOADED })
        }

        /** The same states as [setStatue]. */
        @JvmStatic
        fun switchState(view: LoadingView?, status: Int) {
            view?.setStatue(status)
        }

        @JvmStatic
        fun setLoadingType(view: LoadingView?, type: Int) {
            view?.setStatue(type)
        }
    }
}
