package com.nio.comment.event;

import com.nio.comment.bean.CommentDetailBean;

/** A comment detail page arrived (or failed): which way it was paged and whether it is empty. */
public class CommentsDetailEvent {
    private final String requestId;
    private final CommentDetailBean data;
    private final boolean success;
    private final boolean previous;
    private final boolean first;
    private final boolean loadMore;

    public CommentsDetailEvent(String requestId, CommentDetailBean data, boolean success, boolean previous, boolean first, boolean loadMore) {
        this.requestId = requestId;
        this.data = data;
        this.success = success;
        this.previous = previous;
        this.first = first;
        this.loadMore = loadMore;
    }

    public String getRequestId() {
        return requestId;
    }

    public CommentDetailBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isPrevious() {
        return previous;
    }

    public boolean isFirst() {
        return first;
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    /** The server answered, but the comment has nothing to show. */
    public boolean isEmpty() {
        return success && (data == null || data.getComment() == null);
    }
}
