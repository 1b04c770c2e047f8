package com.nio.debug.sdk.ui.presenter;

import com.nio.debug.sdk.data.entity.FeedbackDetailResponse;
import com.nio.debug.sdk.ui.activity.FeedbackDetailActivityV2;
import com.nio.debug.sdk.ui.model.FbSummaryDetailModel;
import com.nio.debug.sdk.utils.AppToast;
import com.nio.media.upload.entity.UploadResponse;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/** Presenter of a feedback's detail: loads it, sends the user's reply, deletes one, marks rejected pictures. */
public class FbSummaryDetailPresenter {
    private final FeedbackDetailActivityV2 view;
    private final FbSummaryDetailModel model = new FbSummaryDetailModel(this);
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final String feedbackId;

    public FbSummaryDetailPresenter(FeedbackDetailActivityV2 view, String feedbackId) {
        this.view = view;
        this.feedbackId = feedbackId;
    }

    public void loadDetail() {
        view.showLoading();
        disposables.add(model.requestDetail(feedbackId));
    }

    public void submitComment(String content, List<UploadResponse> files, String domain) {
        disposables.add(model.submitComment(feedbackId, content, files, domain));
    }

    public void deleteComment(String commentId) {
        disposables.add(model.deleteComment(commentId));
    }

    public void showDetail(FeedbackDetailResponse detail) {
        view.showDetail(detail);
    }

    public void showCompliance(List<Boolean> rejected) {
        view.markRejectedPictures(rejected);
    }

    public void onCommentSubmitted() {
        view.onCommentSubmitted();
        loadDetail();
    }

    public void onCommentDeleted() {
        loadDetail();
    }

    public void showToast(int res) {
        AppToast.show(view.getString(res));
    }

    public void hideLoading() {
        view.hideLoading();
    }

    public void onDetach() {
        disposables.clear();
    }
}
