package com.nio.comment.ui.fragment;

import android.text.TextUtils;

import com.nio.comment.api.CommentApi;
import com.nio.comment.bean.CommentBean;
import com.nio.comment.event.CommentsDetailEvent;
import com.nio.comment.event.DelCommentEvent;
import com.nio.comment.event.SendCommentEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.com.evsano.base.model.BaseModel;
import cn.com.evsano.common.base.utils.ToastUtil;
import cn.com.evsano.data.api.NIONetwork;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/** The comment pages' calls; each answer goes back to the page as its event. */
class CommentPresenter {
    /** The comments the user added on this page, kept for the page's life. */
    static class CommentStore {
        final List<CommentBean> added = new ArrayList<>();

        void addComment(CommentBean bean) {
            added.add(bean);
        }
    }

    final CommentStore commentStore = new CommentStore();
    private final CommentBaseFragment view;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final CommentApi api = NIONetwork.getInstance().create(CommentApi.class);

    CommentPresenter(CommentBaseFragment view) {
        this.view = view;
    }

    private <T> void call(Observable<BaseModel<T>> call, Consumer<BaseModel<T>> onAnswer, Consumer<Throwable> onError) {
        disposables.add(call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onAnswer, onError));
    }

    private void refused(String message) {
        ToastUtil.show(view.getContext(), message);
    }

    /** A backward page has the previous cursors; a first page has neither cursor; a forward page has next. */
    void loadCommentDetail(String commentId, String resourceId, String resourceType, String selectedId,
                           String previous, String previousNext, String next) {
        boolean isPrevious = previous != null || previousNext != null;
        boolean isFirst = !isPrevious && TextUtils.isEmpty(next);
        boolean isLoadMore = !isPrevious && !isFirst;
        call(api.detail(commentId, resourceId, resourceType, selectedId, previous, previousNext, next),
                answer -> view.onCommentsDetailEvent(new CommentsDetailEvent(commentId, answer.getData(), answer.isSuccess(),
                        isPrevious, isFirst, isLoadMore)),
                error -> view.onCommentsDetailEvent(new CommentsDetailEvent(commentId, null, false, isPrevious, isFirst, isLoadMore)));
    }

    void loadBlockDetail(String resourceType, String resourceId) {
        call(api.block(resourceType, resourceId), answer -> {
            if (answer.isSuccess()) {
                view.setBlocksBean(answer.getData());
            }
        }, Throwable::printStackTrace);
    }

    void sendComment(String parentId, String content) {
        Map<String, String> body = new HashMap<>();
        body.put("parent_id", parentId);
        body.put("content", content);
        call(api.reply(body), answer -> {
            if (answer.isSuccess() && answer.getData() != null) {
                view.onSendCommentEvent(new SendCommentEvent(answer.getData().getId(), parentId, content));
            } else {
                refused(answer.getMessage());
            }
        }, error -> refused(error.getMessage()));
    }

    void deleteComment(String commentId) {
        Map<String, String> body = new HashMap<>();
        body.put("comment_id", commentId);
        call(api.delete(body), answer -> {
            if (answer.isSuccess()) {
                view.onDelCommentEvent(new DelCommentEvent(commentId));
            } else {
                refused(answer.getMessage());
            }
        }, error -> refused(error.getMessage()));
    }

    void like(CommentBean comment, boolean like) {
        Map<String, Object> body = new HashMap<>();
        body.put("comment_id", comment.getId());
        body.put("like", like);
        call(api.like(body), answer -> {
            if (answer.isSuccess()) {
                comment.setLiked(like, Math.max(0, comment.getLikeCount() + (like ? 1 : -1)));
                view.onCommentChanged(comment);
            } else {
                refused(answer.getMessage());
            }
        }, error -> refused(error.getMessage()));
    }

    void detach() {
        disposables.clear();
    }
}
