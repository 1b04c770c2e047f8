package com.nio.debug.sdk.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nio.debug.sdk.R;
import com.nio.gallery.GalleryFinal;

import java.util.ArrayList;

/** Thumbnails of a feedback's pictures and video; a tap opens a preview of them all at that one. */
public class VideoPictureThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<String> urls;

    public VideoPictureThumbnailAdapter(ArrayList<String> urls) {
        this.urls = urls;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int size = parent.getResources().getDimensionPixelSize(R.dimen.debug_thumb_size);
        ImageView view = new ImageView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Glide.with(holder.itemView.getContext()).load(urls.get(position)).into((ImageView) holder.itemView);
        holder.itemView.setOnClickListener(new VideoPictureThumbnailAdapter$$Lambda$0(this, position));
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    void onItemClick(int position, View view) {
        GalleryFinal.with((Activity) view.getContext()).setDeletable(false).openPreview(urls, position);
    }
}
