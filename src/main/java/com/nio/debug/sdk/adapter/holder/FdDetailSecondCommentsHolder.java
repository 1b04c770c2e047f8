package com.nio.debug.sdk.adapter.holder;

import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.nio.debug.sdk.R;
import com.nio.debug.sdk.adapter.FeedbackInteractionAdapter;
import com.nio.debug.sdk.data.bean.StageTwoCommentBean;
import com.nio.debug.sdk.utils.recyclerview.entity.Item;
import com.nio.debug.sdk.utils.recyclerview.holder.AbsRecyclerViewHolder;

/** A reply to a comment; a tap asks for an answer to it, which goes to the submit listener. */
public class FdDetailSecondCommentsHolder extends AbsRecyclerViewHolder {
    private StageTwoCommentBean comment;
    private FeedbackInteractionAdapter.OnSubmitListener submitListener;
    private FeedbackInteractionAdapter.StageOneViewHolder stageOneHolder;

    public FdDetailSecondCommentsHolder(TextView itemView) {
        super(itemView);
        itemView.setPadding(48, 8, 16, 8);
        itemView.setOnClickListener(v -> showReplyDialog());
    }

    public static FdDetailSecondCommentsHolder create(ViewGroup parent) {
        return new FdDetailSecondCommentsHolder(new TextView(parent.getContext()));
    }

    public void setOnSubmitListener(FeedbackInteractionAdapter.OnSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    public void setStageOneHolder(FeedbackInteractionAdapter.StageOneViewHolder stageOneHolder) {
        this.stageOneHolder = stageOneHolder;
    }

    public String getCommentBy() {
        return comment.getCommentBy();
    }

    @Override
    public void bindItem(Item data) {
        comment = (StageTwoCommentBean) data.getObj();
        ((TextView) itemView).setText(itemView.getContext().getString(R.string.debug_comments_reply_format,
                comment.getCommentBy(), comment.getReplyTo(), comment.getContent()));
    }

    private void showReplyDialog() {
        EditText input = new EditText(itemView.getContext());
        new AlertDialog.Builder(itemView.getContext())
                .setTitle(itemView.getContext().getString(R.string.debug_comments_reply_to, comment.getCommentBy()))
                .setView(input)
                .setPositiveButton(R.string.debug_submit, (dialog, which) ->
                        submitListener.onSubmitComment(input.getText().toString(), comment.getId(), stageOneHolder, this))
                .show();
    }
}
