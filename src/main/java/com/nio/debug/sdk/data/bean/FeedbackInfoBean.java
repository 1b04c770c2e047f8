package com.nio.debug.sdk.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** One sent feedback in the user's list. */
public class FeedbackInfoBean {
    private String id;
    private String comments;
    @SerializedName("audio_time")
    private int audioTime;
    @SerializedName("submit_time")
    private String submitTime;
    private String source;
    @SerializedName("thumbnail_picture_list")
    private List<String> thumbnailPictureList;
    @SerializedName("thumbnail_video_url")
    private String thumbnailVideoUrl;
    @SerializedName("status_name")
    private String statusName;

    public String getId() {
        return id;
    }

    public String getComments() {
        return comments;
    }

    public int getAudioTime() {
        return audioTime;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public String getSource() {
        return source;
    }

    public List<String> getThumbnailPictureList() {
        return thumbnailPictureList;
    }

    public String getThumbnailVideoUrl() {
        return thumbnailVideoUrl;
    }

    public String getStatusName() {
        return statusName;
    }
}
