package com.nio.debug.sdk.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nio.debug.sdk.R;

import java.io.File;
import java.util.List;

/** Picked pictures and videos in a grid; a video shows its play mark, and the delete button asks before it drops one. */
public class SelectPictureAdapter2 extends RecyclerView.Adapter<BaseViewHolder> {
    final List<String> paths;

    public SelectPictureAdapter2(List<String> paths) {
        this.paths = paths;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.debug_item_picture_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        String path = paths.get(position);
        boolean video = path.endsWith(".mp4");
        holder.videoPlayView.setVisibility(video ? View.VISIBLE : View.GONE);
        holder.videoPlayView.setVideoPath(path);
        Glide.with(holder.pictureView.getContext()).load(new File(path)).into(holder.pictureView);
        holder.deleteView.setOnClickListener(new SelectPictureAdapter2$1(this, path));
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }
}
