// Stand-in for the in-house UI kit's (com.nio.fd.uikit) list row holder: a RecyclerView holder that finds its views.
package com.nio.fd.uikit.recycleview.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {
    public ViewHolder(View itemView) {
        super(itemView);
    }

    public <T extends View> T getView(int id) {
        return itemView.findViewById(id);
    }
}
