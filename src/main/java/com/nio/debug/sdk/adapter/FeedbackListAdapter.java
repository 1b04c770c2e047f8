package com.nio.debug.sdk.adapter;

import android.view.ViewGroup;

import com.nio.debug.sdk.adapter.holder.FdListItemViewHolder;
import com.nio.debug.sdk.data.bean.FeedbackInfoBean;
import com.nio.debug.sdk.data.entity.FeedbackGetListResponse;
import com.nio.debug.sdk.utils.recyclerview.adapter.AbsRecyclerViewAdapter;
import com.nio.debug.sdk.utils.recyclerview.entity.Item;
import com.nio.debug.sdk.utils.recyclerview.holder.AbsRecyclerViewHolder;
import com.nio.debug.sdk.utils.recyclerview.interfaces.IRecyclerAdapterLisenter;

import java.util.List;

/** Rows of the user's sent feedbacks; a loaded page adds its feedbacks and tells whether more pages follow. */
public class FeedbackListAdapter extends AbsRecyclerViewAdapter<Object> implements IRecyclerAdapterLisenter {
    public FeedbackListAdapter(Object callBack) {
        super(callBack);
    }

    @Override
    public AbsRecyclerViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        return FdListItemViewHolder.create(parent);
    }

    @Override
    public IRecyclerAdapterLisenter getAdapterListener() {
        return this;
    }

    @Override
    public <T> boolean addReplyChildren(List<T> datas, T parent, boolean isRefreshPage) {
        FeedbackGetListResponse page = (FeedbackGetListResponse) parent;
        if (page.getList() != null) {
            for (FeedbackInfoBean bean : page.getList()) {
                Item item = new Item();
                item.setObj(bean);
                items.add(item);
            }
        }
        return page.hasMore();
    }
}
