/*
 * Shows one feedback summary in a FeedbackListItemView and opens its detail page when a touch is
 * released. bindItem stores the FeedbackInfoBean and fills in the audio length, description,
 * submit info, media and status. The touch listener set in the constructor reads that stored bean,
 * so a touch before any bind is consumed but does nothing else.
 */
package com.nio.debug.sdk.adapter.holder;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.nio.debug.sdk.R;
import com.nio.debug.sdk.data.bean.FeedbackInfoBean;
import com.nio.debug.sdk.ui.activity.FeedbackDetailActivityV2;
import com.nio.debug.sdk.ui.views.FeedbackListItemView;
import com.nio.debug.sdk.utils.CommUtil;
import com.nio.debug.sdk.utils.TrackHelper;
import com.nio.debug.sdk.utils.recyclerview.entity.Item;
import com.nio.debug.sdk.utils.recyclerview.holder.AbsRecyclerViewHolder;
import com.qiniu.android.utils.StringUtils;

import java.util.HashMap;

public class FdListItemViewHolder extends AbsRecyclerViewHolder {

    private FeedbackListItemView listItemView;
    private FeedbackInfoBean feedbackInfo;

    public FdListItemViewHolder(@NonNull View itemView) {
        super(itemView);
        listItemView = itemView.findViewById(R.id.v_fb_list_item);
        listItemView.setOnTouchListener((v, event) -> onItemTouch(v, event));
    }

    public static FdListItemViewHolder create(@NonNull ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.debug_item_feedback_list_item,
                parent, false);
        return new FdListItemViewHolder(itemView);
    }

    @Override
    public void bindItem(Item data) {
        if (data == null || data.getObj() == null) {
            return;
        }
        feedbackInfo = (FeedbackInfoBean) data.getObj();
        listItemView.setAudio(CommUtil.formatAudioTime(feedbackInfo.getAudioTime()));
        listItemView.setDescription(feedbackInfo.getComments());
        listItemView.setSubmitInfo(feedbackInfo.getSubmitTime(), feedbackInfo.getSource());
        // A non-empty thumbnail video URL switches to video mode, which receives the picture
        // thumbnails together with the URL; otherwise only the pictures are shown.
        if (StringUtils.isNullOrEmpty(feedbackInfo.getThumbnailVideoUrl())) {
            listItemView.setPictures(feedbackInfo.getThumbnailPictureList());
        } else {
            listItemView.setVideoPictures(feedbackInfo.getThumbnailPictureList(),
                    feedbackInfo.getThumbnailVideoUrl());
        }
        listItemView.setStateName(feedbackInfo.getStatusName());
    }

    /**
     * Acts only on ACTION_UP with a valid item: it tracks mydebugpage_item_click with the feedback
     * id, then starts FeedbackDetailActivityV2. It returns true for every event, so this view
     * consumes all touches, including down and move.
     */
    private boolean onItemTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && isItemValid()) {
            HashMap trackMap = new HashMap<>();
            trackMap.put("debug_id", feedbackInfo.getId());
            TrackHelper.getInstance().track("mydebugpage_item_click", trackMap);
            FeedbackDetailActivityV2.start(listItemView.getContext(), feedbackInfo.getId());
        }
        return true;
    }

    /**
     * Valid only when a bean has been bound and CommUtil.isInvalidClick does not reject the click
     * on this view.
     */
    private boolean isItemValid() {
        return feedbackInfo != null && !CommUtil.isInvalidClick(listItemView);
    }
}
