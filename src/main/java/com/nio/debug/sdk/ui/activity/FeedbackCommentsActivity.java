package com.nio.debug.sdk.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nio.debug.sdk.R;
import com.nio.debug.sdk.adapter.FeedbackInteractionAdapter;
import com.nio.debug.sdk.adapter.holder.FdDetailSecondCommentsHolder;
import com.nio.debug.sdk.base.BActivityMvp;
import com.nio.debug.sdk.data.bean.ReplyListBean;
import com.nio.debug.sdk.data.bean.StageTwoCommentBean;
import com.nio.debug.sdk.data.entity.FeedbackCommentsResponse;
import com.nio.debug.sdk.ui.presenter.FeedbackCommentsPresenter;
import com.nio.debug.sdk.ui.views.BottomEvaluateView;
import com.nio.debug.sdk.utils.AppToast;
import com.nio.debug.sdk.utils.recyclerview.holder.AbsRecyclerViewHolder;

/**
 * The comments of a feedback (extra "id"): a tap on a comment, or the reply button below, asks for a comment or a
 * reply; a tap on a reply answers it in place; the user's own comment can be deleted. The bar below counts down to
 * the feedback's closing.
 */
public class FeedbackCommentsActivity extends BActivityMvp implements AbsRecyclerViewHolder.OnItemSelectListener,
        FeedbackInteractionAdapter.OnSubmitListener {
    private FeedbackCommentsPresenter presenter;
    private FeedbackInteractionAdapter adapter;
    private RecyclerView commentList;
    private BottomEvaluateView bottomView;
    private AlertDialog replyDialog;

    public static void start(Context context, String id) {
        context.startActivity(new Intent(context, FeedbackCommentsActivity.class).putExtra("id", id));
    }

    @Override
    public int getLayoutId() {
        return R.layout.debug_act_feedback_comments;
    }

    @Override
    public void initPresenter() {
        presenter = new FeedbackCommentsPresenter(this, getIntent().getStringExtra("id"));
    }

    @Override
    public void initView() {
        commentList = findViewById(R.id.rv_comments);
        commentList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FeedbackInteractionAdapter(this, this);
        commentList.setAdapter(adapter);
        bottomView = findViewById(R.id.bottom_evaluate);
        bottomView.setReplyClickListener(v -> showReplyDialog(null, -1, getString(R.string.debug_feedback_title)));
        bottomView.updateEvaluateView(false, false);
        bottomView.showAskAgain(false, null);
        bottomView.showInitiativeClose(false, null);
    }

    @Override
    public void initData() {
        presenter.loadComments();
    }

    public void showComments(FeedbackCommentsResponse comments) {
        adapter.setComments(comments.getList());
        bottomView.setCountDownText(comments.getCloseCountdown());
    }

    /** A tap on a comment: a reply to it. */
    @Override
    public void onItemSelectStateChanged(Bundle args) {
        showReplyDialog(args.getString("parentId"), args.getInt("item"), args.getString("nickname"));
    }

    private void showReplyDialog(String parentId, int item, String nickname) {
        EditText input = new EditText(this);
        replyDialog = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.debug_comments_reply_to, nickname))
                .setView(input)
                .setPositiveButton(R.string.debug_submit, (dialog, which) -> onReplyEntered(parentId, item, nickname, input.getText().toString()))
                .create();
        replyDialog.setOnCancelListener(new FeedbackCommentsActivity$$Lambda$1(this));
        replyDialog.show();
    }

    void onDialogCancel(DialogInterface dialog) {
        replyDialog = null;
    }

    private void onReplyEntered(String parentId, int item, String nickname, String content) {
        replyDialog = null;
        if (parentId == null) {
            if (!content.trim().isEmpty()) {
                presenter.submitComment(null, content, presenter::loadComments);
            }
            return;
        }
        FeedbackInteractionAdapter.StageOneViewHolder holder =
                (FeedbackInteractionAdapter.StageOneViewHolder) commentList.findViewHolderForAdapterPosition(item);
        submitReply(content, parentId, nickname, holder);
    }

    /** A reply to a reply (from its row), kept under the comment that holds it once the server has it. */
    @Override
    public void onSubmitComment(String content, String commentId, FeedbackInteractionAdapter.StageOneViewHolder stageOneHolder,
                                FdDetailSecondCommentsHolder stageTwoHolder) {
        submitReply(content, commentId, stageTwoHolder.getCommentBy(), stageOneHolder);
    }

    private void submitReply(String content, String commentId, String replyTo, FeedbackInteractionAdapter.StageOneViewHolder holder) {
        if (content.trim().isEmpty()) {
            AppToast.show(getString(R.string.debug_comments_empty));
            return;
        }
        presenter.submitComment(commentId, content, () -> {
            if (holder != null) {
                holder.addReply(new StageTwoCommentBean(getString(R.string.debug_comments_me), replyTo, content));
            }
        });
    }

    @Override
    public void onItemAction(String itemType, int position) {
        if ("delete".equals(itemType)) {
            presenter.deleteComment(((ReplyListBean) adapter.getItems().get(position).getObj()).getId());
        }
    }

    @Override
    protected void onDestroy() {
        if (replyDialog != null) {
            replyDialog.dismiss();
            replyDialog = null;
        }
        presenter.onDetach();
        super.onDestroy();
    }
}
