package com.nio.debug.sdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nio.debug.sdk.R;
import com.nio.debug.sdk.listener.OnRetryListener;
import com.nio.debug.sdk.listener.PictureItemListener;
import com.nio.debug.sdk.ui.contract.CFeedBack;
import com.nio.debug.sdk.utils.UploadUtil;
import com.nio.media.upload.entity.UploadResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import nio.com.gallery.GalleryFinal;

/**
 * Picture grid of a new feedback: up to nine pictures and one video, then the add cell (opens the picker, request
 * 4097). Each added picture is uploaded at once and handed to the screen; a failed upload is marked, a tap on the
 * mark tries again. The video stays local until the screen uploads it.
 */
public class SelectPictureAdapter3 extends RecyclerView.Adapter<SelectPictureAdapter3.Holder> {
    private static final int MAX = 9;
    private final Context context;
    private final List<Entry> entries = new ArrayList<>();
    private PictureItemListener pictureItemListener;
    private OnRetryListener onRetryListener;

    public SelectPictureAdapter3(Context context, List<String> pictures) {
        this.context = context;
        if (pictures != null) {
            addPictures(pictures);
        }
    }

    public void setPictureItemListener(PictureItemListener listener) {
        pictureItemListener = listener;
    }

    public void setOnRetryListener(OnRetryListener listener) {
        onRetryListener = listener;
    }

    public List<String> getPictures() {
        List<String> pictures = new ArrayList<>();
        for (Entry entry : entries) {
            if (!entry.video) {
                pictures.add(entry.path);
            }
        }
        return pictures;
    }

    public void addPictures(List<String> paths) {
        for (String path : paths) {
            if (getPictures().size() >= MAX) {
                break;
            }
            Entry entry = new Entry(path, false);
            entries.add(entry);
            upload(entry, false);
        }
        notifyDataSetChanged();
        if (pictureItemListener != null) {
            pictureItemListener.onPictureChanged();
        }
    }

    public boolean hasVideo() {
        return video() != null;
    }

    public boolean hasLocalVideo() {
        Entry video = video();
        return video != null && !video.uploaded;
    }

    public void addVideo(String path, String thumb, long durationMs) {
        Entry entry = new Entry(path, true);
        entry.thumb = thumb;
        entry.durationMs = durationMs;
        entries.add(0, entry);
        notifyDataSetChanged();
    }

    public void replaceVideo(String path, String thumb, long durationMs) {
        entries.remove(video());
        addVideo(path, thumb, durationMs);
    }

    public void onVideoUploadSuccess() {
        video().uploaded = true;
        notifyDataSetChanged();
    }

    public void onVideoUploadFailed() {
        video().failed = true;
        notifyDataSetChanged();
    }

    private Entry video() {
        for (Entry entry : entries) {
            if (entry.video) {
                return entry;
            }
        }
        return null;
    }

    private void upload(Entry entry, boolean retry) {
        entry.failed = false;
        UploadUtil.getInstance().uploadFile(entry.path, new Uploaded(this, entry, retry));
    }

    void onUploaded(Entry entry, boolean retry, List<UploadResponse> list, String domain) {
        entry.uploaded = true;
        CFeedBack.IVFeedBack view = (CFeedBack.IVFeedBack) context;
        view.setCdnDomain(domain);
        view.addUploadedFile(list.get(0));
        notifyDataSetChanged();
        if (retry && onRetryListener != null) {
            onRetryListener.onRetryFinished();
        }
    }

    void onUploadFailed(Entry entry, boolean retry, String msg) {
        entry.failed = true;
        notifyDataSetChanged();
        if (retry && onRetryListener != null) {
            onRetryListener.onRetry(msg);
        }
    }

    @Override
    public int getItemCount() {
        return getPictures().size() < MAX ? entries.size() + 1 : entries.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.debug_item_select_picture, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        boolean add = position >= entries.size();
        holder.deleteView.setVisibility(add ? View.GONE : View.VISIBLE);
        holder.invalidView.setVisibility(!add && entries.get(position).failed ? View.VISIBLE : View.GONE);
        holder.durationView.setVisibility(!add && entries.get(position).video ? View.VISIBLE : View.GONE);
        if (add) {
            holder.pictureView.setImageResource(R.drawable.debug_ic_picture_add);
            holder.itemView.setOnClickListener(this::onAddClick);
            return;
        }
        Entry entry = entries.get(position);
        String image = entry.video ? entry.thumb : entry.path;
        if (image != null) {
            Glide.with(context).load(new File(image)).into(holder.pictureView);
        }
        holder.durationView.setText(String.format(Locale.US, "%d:%02d", entry.durationMs / 60000, entry.durationMs / 1000 % 60));
        holder.itemView.setOnClickListener(v -> onItemClick(entry));
        holder.deleteView.setOnClickListener(v -> onDeleteClick(entry));
    }

    private void onAddClick(View view) {
        if (pictureItemListener != null) {
            pictureItemListener.onAddClick();
        }
        GalleryFinal.open((Activity) context, 4097);
    }

    private void onItemClick(Entry entry) {
        if (entry.failed && !entry.video) {
            upload(entry, true);
            return;
        }
        if (pictureItemListener != null && !entry.video) {
            ArrayList<String> pictures = new ArrayList<>(getPictures());
            pictureItemListener.onPictureClick(pictures, pictures.indexOf(entry.path));
        }
    }

    private void onDeleteClick(Entry entry) {
        entries.remove(entry);
        notifyDataSetChanged();
        if (pictureItemListener != null) {
            pictureItemListener.onPictureChanged();
        }
    }

    static final class Entry {
        final String path;
        final boolean video;
        String thumb;
        long durationMs;
        boolean uploaded;
        boolean failed;

        Entry(String path, boolean video) {
            this.path = path;
            this.video = video;
        }
    }

    /** Answer of one picture's upload, handed to the main thread. */
    static final class Uploaded implements UploadUtil.UploadCallback {
        private final SelectPictureAdapter3 adapter;
        private final Entry entry;
        private final boolean retry;

        Uploaded(SelectPictureAdapter3 adapter, Entry entry, boolean retry) {
            this.adapter = adapter;
            this.entry = entry;
            this.retry = retry;
        }

        @Override
        public void onFailure(int code, String msg) {
            ((Activity) adapter.context).runOnUiThread(() -> adapter.onUploadFailed(entry, retry, msg));
        }

        @Override
        public void onSuccess(List<UploadResponse> list, String domain) {
            ((Activity) adapter.context).runOnUiThread(() -> adapter.onUploaded(entry, retry, list, domain));
        }
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final ImageView pictureView;
        final ImageView invalidView;
        final ImageView deleteView;
        final TextView durationView;

        Holder(View itemView) {
            super(itemView);
            pictureView = itemView.findViewById(R.id.picture);
            invalidView = itemView.findViewById(R.id.pictureInvalid);
            deleteView = itemView.findViewById(R.id.delete);
            durationView = itemView.findViewById(R.id.tv_video_duration);
        }
    }
}
