package com.nio.debug.sdk.utils.recyclerview.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nio.debug.sdk.utils.recyclerview.entity.Item;
import com.nio.debug.sdk.utils.recyclerview.holder.AbsRecyclerViewHolder;
import com.nio.debug.sdk.utils.recyclerview.interfaces.IRecyclerAdapterLisenter;

import java.util.ArrayList;
import java.util.List;

/** A list of Items whose holders bind them; the callback given goes to each holder as its selection listener. */
public abstract class AbsRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final List<Item> items = new ArrayList<>();
    protected final T callBack;

    public AbsRecyclerViewAdapter(T callBack) {
        this.callBack = callBack;
    }

    public abstract AbsRecyclerViewHolder onCreateItemHolder(ViewGroup parent, int viewType);

    public abstract IRecyclerAdapterLisenter getAdapterListener();

    public List<Item> getItems() {
        return items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AbsRecyclerViewHolder itemHolder = (AbsRecyclerViewHolder) holder;
        itemHolder.position = position;
        if (callBack instanceof AbsRecyclerViewHolder.OnItemSelectListener) {
            itemHolder.listener = (AbsRecyclerViewHolder.OnItemSelectListener) callBack;
        }
        itemHolder.bindItem(items.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
