package com.nio.debug.sdk.utils.recyclerview.interfaces;

import java.util.List;

/** Adds the rows of a loaded page (the page itself is the parent) and tells whether more pages follow. */
public interface IRecyclerAdapterLisenter {
    <T> boolean addReplyChildren(List<T> datas, T parent, boolean isRefreshPage);
}
