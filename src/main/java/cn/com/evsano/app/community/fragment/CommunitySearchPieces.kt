package cn.com.evsano.app.community.fragment

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.Observer
import cn.com.evsano.app.community.widget.LoadMoreRecyclerView
import cn.com.evsano.common.base.views.loadingview.LoadingView
import cn.com.evsano.model.CommunityGroupBean

/** Stops the search list's refresh spinner. */
class CommunitySearchFetchRunnable(private val fragment: CommunitySearchFragment) : Runnable {
    override fun run() {
        fragment.swipeRefresh().isRefreshing = false
    }
}

/** The keyboard's search key searches the typed text from the first page. */
class CommunitySearchEditorActionListener(private val fragment: CommunitySearchFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
        fragment.keyword = v.text.toString()
        CommunitySearchFragment.setPage(0)
        fragment.setLoadMore(false)
        fragment.fetchData(true, false)
        return true
    }
}

/** "Retry" of the loading view searches again. */
class CommunitySearchRefreshListener(private val fragment: CommunitySearchFragment) : LoadingView.OnRefreshListener {
    override fun refresh() = fragment.fetchData(true, false)
}

/** The end of the list asks for the next page of the search. */
class CommunitySearchLoadingListener(private val fragment: CommunitySearchFragment) : LoadMoreRecyclerView.OnLoadingListener {
    override fun onLoadMore() {
        CommunitySearchFragment.setPage(fragment.dataCount() / PAGE_SIZE)
        fragment.setLoadMore(true)
        fragment.fetchData(false, false)
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}

/** Shows each page the search finds. */
class CommunitySearchDataObserver(private val fragment: CommunitySearchFragment) : Observer<CommunityGroupBean> {
    override fun onChanged(value: CommunityGroupBean) = fragment.showMembers(value)
}
