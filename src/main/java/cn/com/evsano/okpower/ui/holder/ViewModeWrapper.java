package cn.com.evsano.okpower.ui.holder;

import cn.com.evsano.common.base.storage.BaseData;

/** One row of the order detail: its data and the view type of the holder that shows it. */
public class ViewModeWrapper<T> implements BaseData {
    private final T data;
    private final int viewType;

    public ViewModeWrapper(T data, int viewType) {
        this.data = data;
        this.viewType = viewType;
    }

    public T getData() {
        return data;
    }

    @Override
    public int getViewType() {
        return viewType;
    }
}
