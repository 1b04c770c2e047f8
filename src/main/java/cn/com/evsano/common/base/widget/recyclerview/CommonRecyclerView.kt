package cn.com.evsano.common.base.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** A list that asks its listener for more rows when it is scrolled to its end. */
class CommonRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    interface OnLoadingMoreListener {
        fun onLoadMore()
    }

    var isLoadMoreEnabled = true
    private var loadingListener: OnLoadingMoreListener? = null

    init {
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 && isLoadMoreEnabled && !canScrollVertically(1)) loadingListener?.onLoadMore()
            }
        })
    }

    fun setOnLoadingListener(listener: OnLoadingMoreListener?) {
        loadingListener = listener
    }
}
