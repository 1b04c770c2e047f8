package com.nio.debug.sdk.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A comment on a feedback: who wrote it and when, its text and pictures, whether it is deleted or open to replies. */
public class StageOneCommentBean {
    private String id;
    @SerializedName("account_id")
    private String accountId;
    @SerializedName("comment_by")
    private String commentBy;
    @SerializedName("submit_time")
    private String submitTime;
    private String avatar;
    @SerializedName("internal_user")
    private boolean internalUser;
    @SerializedName("deleted_time")
    private String deletedTime;
    private String content;
    @SerializedName("pic_list")
    private List<String> picList;
    @SerializedName("can_reply")
    private int canReply;
    private boolean mine;

    public String getId() {
        return id;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getCommentBy() {
        return commentBy;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isInternalUser() {
        return internalUser;
    }

    public String getDeletedTime() {
        return deletedTime;
    }

    public String getContent() {
        return content;
    }

    public List<String> getPicList() {
        return picList;
    }

    public int getCanReply() {
        return canReply;
    }

    public boolean isMine() {
        return mine;
    }
}
