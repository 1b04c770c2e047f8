package com.nio.so.commonlib.base.baseadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list adapter over one data list whose rows report taps to an OnItemClickListener. */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected java.util.List<T> data = new java.util.ArrayList<>();
    protected OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, View view, int position);
    }

    public void setData(java.util.List<T> list) {
        data = list == null ? new java.util.ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bind(holder, data.get(position));
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(this, v, holder.getAdapterPosition());
        });
    }

    protected abstract void bind(RecyclerView.ViewHolder holder, T item);
}
