package com.nio.debug.sdk.utils.recyclerview.interfaces;

import androidx.recyclerview.widget.RecyclerView;

/** Scrolling of a list. */
public interface IRecyclerScrollListener {
    void onScrolled(RecyclerView recyclerView, int dx, int dy);
}
