package com.nio.debug.sdk.data.entity;

import com.google.gson.annotations.SerializedName;
import com.nio.media.upload.entity.UploadResponse;

import java.util.List;

/** A new feedback as it is posted: text, uploaded files with their CDN domain, the car and the clip's length. */
public class FeedbackRequest {
    @SerializedName("request_key")
    private String requestKey;
    private String domain;
    private String comments;
    private List<UploadResponse> files;
    private String vin;
    @SerializedName("voice_duration")
    private Integer voiceDuration;

    public void setRequestKey(String requestKey) {
        this.requestKey = requestKey;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setFiles(List<UploadResponse> files) {
        this.files = files;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setVoiceDuration(int voiceDuration) {
        this.voiceDuration = voiceDuration;
    }
}
