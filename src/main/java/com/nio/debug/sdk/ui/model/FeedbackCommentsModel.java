package com.nio.debug.sdk.ui.model;

import com.google.gson.JsonObject;
import com.nio.debug.sdk.R;
import com.nio.debug.sdk.http.DebugApi;
import com.nio.debug.sdk.ui.presenter.FeedbackCommentsPresenter;

import cn.com.evsano.data.api.NIONetwork;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/** The comments of a feedback: loads them, sends a comment or a reply to one, deletes one. */
public class FeedbackCommentsModel {
    private final FeedbackCommentsPresenter presenter;

    public FeedbackCommentsModel(FeedbackCommentsPresenter presenter) {
        this.presenter = presenter;
    }

    static FeedbackCommentsPresenter getPresenter(FeedbackCommentsModel model) {
        return model.presenter;
    }

    private static DebugApi api() {
        return NIONetwork.getInstance().create(DebugApi.class);
    }

    private static <T> Observable<T> onMain(Observable<T> call) {
        return call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Disposable requestComments(String feedbackId) {
        return onMain(api().getFeedbackComments(feedbackId)).subscribe(entry -> {
            if (entry.isSuccess() && entry.getData() != null) {
                presenter.showComments(entry.getData());
            } else {
                presenter.showToast(R.string.debug_toast_server_error);
            }
        }, error -> presenter.showToast(R.string.debug_toast_network_error));
    }

    /** A comment on the feedback when parentId is null, else a reply to that comment; done runs once it is kept. */
    public Disposable submitComment(String feedbackId, String parentId, String content, Runnable done) {
        JsonObject body = new JsonObject();
        body.addProperty("feedback_id", feedbackId);
        body.addProperty("parent_id", parentId);
        body.addProperty("content", content);
        return onMain(api().submitComment(json(body))).subscribe(entry -> {
            if (entry.isSuccess()) {
                done.run();
            } else {
                presenter.showToast(R.string.debug_comments_reply_network_failed);
            }
        }, new FeedbackCommentsModel$4(this));
    }

    public Disposable deleteComment(String commentId, Runnable done) {
        JsonObject body = new JsonObject();
        body.addProperty("comment_id", commentId);
        return onMain(api().deleteComment(json(body))).subscribe(entry -> {
            if (entry.isSuccess()) {
                done.run();
            } else {
                presenter.showToast(R.string.debug_comments_delete_network_failed);
            }
        }, new FeedbackCommentsModel$6(this));
    }

    private static RequestBody json(JsonObject body) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString());
    }
}
