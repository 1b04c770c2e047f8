package com.nio.debug.sdk.ui.model;

import com.google.gson.JsonObject;
import com.nio.core.http.entry.BaseEntry;
import com.nio.debug.sdk.R;
import com.nio.debug.sdk.data.entity.FeedbackDetailResponse;
import com.nio.debug.sdk.http.DebugApi;
import com.nio.debug.sdk.ui.presenter.FbSummaryDetailPresenter;
import com.nio.debug.sdk.utils.CommUtil;
import com.nio.media.upload.entity.UploadResponse;

import java.util.List;

import cn.com.evsano.data.api.NIONetwork;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/** The detail of a sent feedback: loads it with its replies, adds the user's reply, deletes one of the user's. */
public class FbSummaryDetailModel {
    private final FbSummaryDetailPresenter presenter;

    public FbSummaryDetailModel(FbSummaryDetailPresenter presenter) {
        this.presenter = presenter;
    }

    static FbSummaryDetailPresenter getPresenter(FbSummaryDetailModel model) {
        return model.presenter;
    }

    private static DebugApi api() {
        return NIONetwork.getInstance().create(DebugApi.class);
    }

    private static <T> Observable<T> onMain(Observable<T> call) {
        return call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Disposable requestDetail(String id) {
        return onMain(api().getFeedbackDetail(id)).doFinally(new FbSummaryDetailModel$$Lambda$3(this))
                .subscribe(this::onDetail, new FbSummaryDetailModel$2(this));
    }

    private void onDetail(BaseEntry<FeedbackDetailResponse> entry) {
        if (entry.isSuccess() && entry.getData() != null) {
            presenter.showDetail(entry.getData());
        }
    }

    void onRequestFinished() {
        presenter.hideLoading();
    }

    public Disposable submitComment(String feedbackId, String content, List<UploadResponse> files, String domain) {
        JsonObject body = new JsonObject();
        body.addProperty("feedback_id", feedbackId);
        body.addProperty("content", content);
        body.addProperty("domain", domain);
        body.add("files", CommUtil.getGson().toJsonTree(files));
        return onMain(api().submitComment(json(body))).subscribe(this::onCommented, this::onCommentFailed);
    }

    private void onCommented(BaseEntry<?> entry) {
        if (entry.isSuccess()) {
            presenter.onCommentSubmitted();
        } else {
            onCommentFailed(null);
        }
    }

    private void onCommentFailed(Throwable error) {
        presenter.hideLoading();
        presenter.showToast(R.string.debug_comments_reply_network_failed);
    }

    public Disposable deleteComment(String commentId) {
        JsonObject body = new JsonObject();
        body.addProperty("comment_id", commentId);
        return onMain(api().deleteComment(json(body))).subscribe(this::onDeleted, new FbSummaryDetailModel$8(this));
    }

    private void onDeleted(BaseEntry<?> entry) {
        if (entry.isSuccess()) {
            presenter.onCommentDeleted();
        } else {
            presenter.showToast(R.string.debug_comments_delete_network_failed);
        }
    }

    private static RequestBody json(JsonObject body) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString());
    }
}
