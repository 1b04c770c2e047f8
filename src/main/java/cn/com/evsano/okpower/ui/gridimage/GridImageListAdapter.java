package cn.com.evsano.okpower.ui.gridimage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The cells of {@link GridImageListView}; each photo is named by its address here (no image loading). */
public class GridImageListAdapter extends RecyclerView.Adapter<GridImageListAdapter.GridImageItemHolder> {
    private final ListenerProvider listenerProvider;
    private final List<String> images = new ArrayList<>();

    GridImageListAdapter(ListenerProvider listenerProvider) {
        this.listenerProvider = listenerProvider;
    }

    void setImages(List<String> newImages) {
        images.clear();
        if (newImages != null) {
            images.addAll(newImages);
        }
        notifyDataSetChanged();
    }

    @Override
    public GridImageItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView cell = new TextView(parent.getContext());
        cell.setPadding(8, 8, 8, 8);
        return new GridImageItemHolder(cell, listenerProvider);
    }

    @Override
    public void onBindViewHolder(GridImageItemHolder holder, int position) {
        ((TextView) holder.itemView).setText(images.get(position));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public static class GridImageItemHolder extends RecyclerView.ViewHolder {
        private final ListenerProvider listenerProvider;

        GridImageItemHolder(View itemView, ListenerProvider listenerProvider) {
            super(itemView);
            this.listenerProvider = listenerProvider;
            itemView.setOnClickListener(new GridImageListAdapter$GridImageItemHolder$$Lambda$0(this));
        }

        void onImageClick(View view) {
            GridImageListView.OnItemChildClickListener listener = listenerProvider.getItemChildClickListener();
            if (listener != null) {
                listener.onItemChildClick(view, getAdapterPosition());
            }
        }
    }
}
