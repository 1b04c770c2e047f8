package com.nio.debug.sdk.utils.recyclerview.interfaces;

/** Loads the page after the given one. */
public interface IRecyclerLoadMore {
    void loadMore(int currentNum);
}
