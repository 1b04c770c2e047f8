package com.nio.comment.event;

/** A comment was deleted. */
public class DelCommentEvent {
    public final String commentId;

    public DelCommentEvent(String commentId) {
        this.commentId = commentId;
    }
}
