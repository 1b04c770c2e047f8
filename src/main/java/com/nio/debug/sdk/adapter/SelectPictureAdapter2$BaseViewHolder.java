/*
 * View holder for one picture or video cell in SelectPictureAdapter2. It looks up its child views
 * once at construction, so binding code reaches them as package-private fields instead of
 * searching the view tree on every bind.
 */
package com.nio.debug.sdk.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nio.debug.sdk.R;
import com.nio.debug.sdk.ui.views.VideoThumbnailView;

final class BaseViewHolder extends RecyclerView.ViewHolder {
    ImageView pictureView;
    ImageView invalidView;
    ImageView deleteView;
    VideoThumbnailView videoPlayView;
    View selectRectView;
    ConstraintLayout rootLayout;


    BaseViewHolder(View itemView) {
        super(itemView);
        pictureView = (ImageView) itemView.findViewById(R.id.picture);
        invalidView = (ImageView) itemView.findViewById(R.id.pictureInvalid);
        deleteView = (ImageView) itemView.findViewById(R.id.delete);
        videoPlayView = (VideoThumbnailView) itemView.findViewById(R.id.video_play);
        selectRectView = itemView.findViewById(R.id.v_rect);
        // This lookup uses the generic findViewById without a cast; if the layout lacks the id,
        // the field is null.
        rootLayout = itemView.findViewById(R.id.cl_root);
    }
}
