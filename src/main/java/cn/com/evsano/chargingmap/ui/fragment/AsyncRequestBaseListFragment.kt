package cn.com.evsano.chargingmap.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.base.Rx2Helper
import cn.com.evsano.common.base.adapter.BaseRecyclerAdapter
import cn.com.evsano.common.base.storage.BaseData
import cn.com.evsano.map.R
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/** A list loaded page by page from the server: the first page on start, the next at the end of the list. */
abstract class AsyncRequestBaseListFragment<T : BaseData> : Fragment() {

    var disposable: Disposable? = null
    protected var recyclerView: RecyclerView? = null
    private var errorView: View? = null
    private var loading = false
    private var loadingPage = 0
    private var loadedPage = 0
    private var hasMore = true

    abstract fun dataAdapter(): BaseRecyclerAdapter<T>?

    /** The items of one page; pages count from 1. */
    protected abstract fun request(page: Int, size: Int): Observable<List<T>>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.chargingmap_fragment_async_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        errorView = view.findViewById(R.id.async_list_error)
        errorView?.setOnClickListener { refresh() }
        recyclerView = view.findViewById<RecyclerView>(R.id.async_list).also {
            it.layoutManager = LinearLayoutManager(view.context)
            it.adapter = dataAdapter()
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                    if (dy > 0 && !rv.canScrollVertically(1)) loadMore()
                }
            })
        }
        refresh()
    }

    fun refresh() = load(1)

    fun loadMore() {
        if (hasMore && !loading) load(loadedPage + 1)
    }

    private fun load(page: Int) {
        disposable?.dispose()
        loading = true
        loadingPage = page
        errorView?.visibility = View.GONE
        request(page, PAGE_SIZE)
            .compose(Rx2Helper.ioMain())
            .doFinally { loading = false }
            .subscribe(RequestDataObserver(this, page == 1))
    }

    fun showErrorView() {
        errorView?.visibility = View.VISIBLE
    }

    /** A page arrived: the first replaces the list, a later one is appended. */
    @Suppress("UNCHECKED_CAST")
    fun onSuccess(t: Any?) {
        val items = t as? List<T> ?: return
        val adapter = dataAdapter() ?: return
        adapter.setData(if (loadingPage == 1) items else adapter.data + items)
        loadedPage = loadingPage
        hasMore = items.size >= PAGE_SIZE
    }

    override fun onDestroyView() {
        disposable?.dispose()
        super.onDestroyView()
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
