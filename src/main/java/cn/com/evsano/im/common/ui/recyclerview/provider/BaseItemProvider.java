package cn.com.evsano.im.common.ui.recyclerview.provider;

import cn.com.evsano.im.common.ui.recyclerview.adapter.BaseViewHolder;

/** Shows one kind of row of a list with several kinds: its view type, its layout and how an item fills it. */
public abstract class BaseItemProvider<T, V extends BaseViewHolder> {
    public abstract void convert(V helper, T data, int position);

    public abstract int viewType();

    public abstract int layout();
}
