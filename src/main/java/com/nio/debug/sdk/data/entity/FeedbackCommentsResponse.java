package com.nio.debug.sdk.data.entity;

import com.google.gson.annotations.SerializedName;
import com.nio.debug.sdk.data.bean.ReplyListBean;

import java.util.List;

/** The comments of a feedback, and the time left before it closes for evaluation (ms). */
public class FeedbackCommentsResponse {
    private List<ReplyListBean> list;
    @SerializedName("close_countdown")
    private long closeCountdown;

    public List<ReplyListBean> getList() {
        return list;
    }

    public long getCloseCountdown() {
        return closeCountdown;
    }
}
