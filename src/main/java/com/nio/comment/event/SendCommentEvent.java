package com.nio.comment.event;

/** A reply was sent: its new id, the comment it answers and its text. */
public class SendCommentEvent {
    public final String commentId;
    public final String parentId;
    public final String content;

    public SendCommentEvent(String commentId, String parentId, String content) {
        this.commentId = commentId;
        this.parentId = parentId;
        this.content = content;
    }
}
