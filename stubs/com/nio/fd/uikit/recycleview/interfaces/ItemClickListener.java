// Stand-in for the in-house UI kit's (com.nio.fd.uikit) row click listener.
package com.nio.fd.uikit.recycleview.interfaces;

import com.nio.fd.uikit.recycleview.holder.ViewHolder;

public interface ItemClickListener<T> {
    void onItemClick(ViewHolder viewHolder, T item, int position);
}
