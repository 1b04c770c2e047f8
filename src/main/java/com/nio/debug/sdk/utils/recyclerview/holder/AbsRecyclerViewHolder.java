package com.nio.debug.sdk.utils.recyclerview.holder;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nio.debug.sdk.utils.recyclerview.entity.Item;

/** A row holder: binds its item and tells the list's listener about a selection on the row. */
public abstract class AbsRecyclerViewHolder extends RecyclerView.ViewHolder {
    public int position;
    public OnItemSelectListener listener;

    public AbsRecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bindItem(Item data);

    /** A selection on a row, described by its arguments. */
    public interface OnItemSelectListener {
        void onItemSelectStateChanged(Bundle args);
    }
}
