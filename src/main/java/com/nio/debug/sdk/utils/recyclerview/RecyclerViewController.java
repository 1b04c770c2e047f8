package com.nio.debug.sdk.utils.recyclerview;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nio.debug.sdk.utils.recyclerview.adapter.AbsRecyclerViewAdapter;
import com.nio.debug.sdk.utils.recyclerview.interfaces.IRecyclerListener;
import com.nio.debug.sdk.utils.recyclerview.interfaces.IRecyclerLoadMore;
import com.nio.debug.sdk.utils.recyclerview.interfaces.IRecyclerScrollListener;

import java.util.List;

/**
 * Drives a paged list: a pull refreshes from page 1, reaching the end loads the next page while more follow;
 * setData hands a loaded page (T) to the adapter, which adds its rows.
 */
public class RecyclerViewController<T> extends RecyclerView.OnScrollListener {
    private final Context context;
    private final MyRecyclerList recyclerList;
    private final IRecyclerListener listener;
    private IRecyclerScrollListener scrollListener;
    private IRecyclerLoadMore loadMoreListener;
    private AbsRecyclerViewAdapter adapter;
    private int pageIndex = 1;
    private boolean loadMoreEnabled;
    private boolean loading;

    public RecyclerViewController(Context context, MyRecyclerList recyclerList, IRecyclerListener listener) {
        this.context = context;
        this.recyclerList = recyclerList;
        this.listener = listener;
    }

    public void setScrollListener(IRecyclerScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setLoadMoreListener(IRecyclerLoadMore loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void init() {
        RecyclerView recyclerView = recyclerList.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = listener.createAdapter(0, null, null);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(this);
        recyclerList.setOnRefreshListener(this::onRefresh);
    }

    public void setRefreshEnabled(boolean enabled) {
        recyclerList.setEnabled(enabled);
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public void onRefresh() {
        listener.refreshPage(1);
    }

    /** Loads the page set by setPageIndex. */
    public void reload() {
        loading = true;
        loadMoreListener.loadMore(pageIndex - 1);
    }

    public void setRefreshing(boolean refreshing) {
        recyclerList.setRefreshing(refreshing);
    }

    public void stopRefreshing() {
        recyclerList.setRefreshing(false);
    }

    @SuppressWarnings("unchecked")
    public void setData(List datas, T page, boolean isSuccess) {
        loading = false;
        stopRefreshing();
        if (!isSuccess) {
            return;
        }
        boolean refresh = pageIndex <= 1;
        if (refresh) {
            adapter.getItems().clear();
        }
        loadMoreEnabled = adapter.getAdapterListener().addReplyChildren(datas, page, refresh);
        pageIndex++;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (scrollListener != null) {
            scrollListener.onScrolled(recyclerView, dx, dy);
        }
        if (dy > 0 && loadMoreEnabled && !loading && !recyclerView.canScrollVertically(1) && loadMoreListener != null) {
            loading = true;
            loadMoreListener.loadMore(pageIndex - 1);
        }
    }
}
