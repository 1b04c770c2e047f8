package com.nio.debug.sdk.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** One sent feedback with the replies to it. */
public class FeedbackDetailResponse {
    private String comments;
    @SerializedName("status_name")
    private String statusName;
    @SerializedName("submit_time")
    private String submitTime;
    private List<Reply> replies;

    public String getComments() {
        return comments;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public List<Reply> getReplies() {
        return replies;
    }

    /** A reply: by the service team, or the user's own addition (mine), which the user may delete. */
    public static class Reply {
        private String id;
        private String content;
        @SerializedName("reply_by")
        private String replyBy;
        private boolean mine;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getReplyBy() {
            return replyBy;
        }

        public boolean isMine() {
            return mine;
        }
    }
}
