package com.nio.comment.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A page of a comment's detail: the comment, its replies, earlier replies and the cursors both ways. */
public class CommentDetailBean {
    private CommentBean comment;
    private List<CommentBean> replies;
    @SerializedName("previous_replies")
    private List<CommentBean> previosReplies;
    private String next;
    private String previous;
    @SerializedName("previous_next")
    private String previousNext;
    private String prompt;
    @SerializedName("has_previous")
    private boolean hasPrevious;
    @SerializedName("has_more")
    private boolean hasMore;
    @SerializedName("reply_count")
    private int replyCount;

    public CommentBean getComment() {
        return comment;
    }

    public List<CommentBean> getReplies() {
        return replies;
    }

    public List<CommentBean> getPreviosReplies() {
        return previosReplies;
    }

    public String getNext() {
        return next;
    }

    public String getPrevious() {
        return previous;
    }

    public String getPreviousNext() {
        return previousNext;
    }

    public String getPrompt() {
        return prompt;
    }

    public boolean isHasPrevious() {
        return hasPrevious;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public int getReplyCount() {
        return replyCount;
    }
}
