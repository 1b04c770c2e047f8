package com.nio.debug.sdk.data.bean;

import com.google.gson.annotations.SerializedName;

/** A reply to a comment: who wrote it, to whom, and its text. */
public class StageTwoCommentBean {
    private String id;
    @SerializedName("comment_by")
    private String commentBy;
    @SerializedName("reply_to")
    private String replyTo;
    private String content;

    public StageTwoCommentBean() {
    }

    public StageTwoCommentBean(String commentBy, String replyTo, String content) {
        this.commentBy = commentBy;
        this.replyTo = replyTo;
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public String getCommentBy() {
        return commentBy;
    }

    public String getReplyTo() {
        return replyTo;
    }

    public String getContent() {
        return content;
    }
}
