package com.nio.comment.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.nio.comment.bean.CommentDetailBean;
import com.nio.comment.event.CommentsDetailEvent;

/**
 * The comments of one comment as a plain list (no backward paging): the reply bar answers that comment.
 */
public class CommentListFragment extends CommentBaseFragment {
    private String commentId;

    public static CommentListFragment newInstance(String commentId) {
        CommentListFragment fragment = new CommentListFragment();
        Bundle args = new Bundle();
        args.putString("comment_id", commentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void parseArguments() {
        if (getArguments() != null) {
            commentId = getArguments().getString("comment_id");
        }
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        replyView.setOnClickListener(new CommentListFragmentClickListener(this));
    }

    @Override
    protected void loadData(boolean isFromCache) {
        presenter.loadCommentDetail(commentId, null, null, null, null, null, isFromCache ? null : nextCursor);
    }

    @Override
    public void onCommentsDetailEvent(CommentsDetailEvent event) {
        CommentDetailBean data = event.getData();
        if (!event.isSuccess() || data == null) {
            showErrorView();
            return;
        }
        showContentView();
        if (!event.isLoadMore()) {
            commentList.clear();
            if (data.getComment() != null) {
                commentList.add(data.getComment());
            }
        }
        if (data.getReplies() != null) {
            commentList.addAll(data.getReplies());
        }
        nextCursor = data.getNext();
        recyclerView.isValidLoadMore(data.isHasMore());
        adapter.setItems(commentList);
    }

    final void onReplyClick(View view) {
        if (!commentList.isEmpty()) {
            showReplyInput(true, commentList.get(0));
        }
    }
}
