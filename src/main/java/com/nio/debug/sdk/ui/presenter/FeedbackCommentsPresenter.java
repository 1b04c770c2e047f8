package com.nio.debug.sdk.ui.presenter;

import com.nio.debug.sdk.data.entity.FeedbackCommentsResponse;
import com.nio.debug.sdk.ui.activity.FeedbackCommentsActivity;
import com.nio.debug.sdk.ui.model.FeedbackCommentsModel;
import com.nio.debug.sdk.utils.AppToast;

import io.reactivex.disposables.CompositeDisposable;

/** Presenter of a feedback's comments: loads them, sends comments and replies, deletes the user's own. */
public class FeedbackCommentsPresenter {
    private final FeedbackCommentsActivity view;
    private final FeedbackCommentsModel model = new FeedbackCommentsModel(this);
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final String feedbackId;

    public FeedbackCommentsPresenter(FeedbackCommentsActivity view, String feedbackId) {
        this.view = view;
        this.feedbackId = feedbackId;
    }

    public void loadComments() {
        disposables.add(model.requestComments(feedbackId));
    }

    public void submitComment(String parentId, String content, Runnable done) {
        disposables.add(model.submitComment(feedbackId, parentId, content, done));
    }

    public void deleteComment(String commentId) {
        disposables.add(model.deleteComment(commentId, this::loadComments));
    }

    public void showComments(FeedbackCommentsResponse comments) {
        view.showComments(comments);
    }

    public void showToast(int resId) {
        AppToast.show(view.getString(resId));
    }

    public void onDetach() {
        disposables.clear();
    }
}
