package com.nio.debug.sdk.utils.recyclerview.interfaces;

import com.nio.debug.sdk.utils.recyclerview.adapter.AbsRecyclerViewAdapter;

import java.util.List;

/** The page behind a list: makes its adapter and loads a page from the given index on a refresh. */
public interface IRecyclerListener {
    AbsRecyclerViewAdapter createAdapter(int type, List items, Object callBack);

    void refreshPage(int op);
}
