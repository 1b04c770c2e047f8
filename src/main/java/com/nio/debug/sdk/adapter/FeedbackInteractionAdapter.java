package com.nio.debug.sdk.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nio.debug.sdk.R;
import com.nio.debug.sdk.adapter.holder.FdCommentsMainItemHolder;
import com.nio.debug.sdk.data.bean.CommitItem;
import com.nio.debug.sdk.data.bean.ReplyListBean;
import com.nio.debug.sdk.data.bean.StageTwoCommentBean;
import com.nio.debug.sdk.utils.recyclerview.adapter.AbsRecyclerViewAdapter;
import com.nio.debug.sdk.utils.recyclerview.entity.Item;
import com.nio.debug.sdk.utils.recyclerview.holder.AbsRecyclerViewHolder;
import com.nio.debug.sdk.utils.recyclerview.interfaces.IRecyclerAdapterLisenter;

import java.util.List;

/** The comments of a feedback, each with its replies; a tap on a comment goes to the callback, replies and deletes to the submit listener. */
public class FeedbackInteractionAdapter extends AbsRecyclerViewAdapter<AbsRecyclerViewHolder.OnItemSelectListener> {
    private final OnSubmitListener submitListener;

    public FeedbackInteractionAdapter(AbsRecyclerViewHolder.OnItemSelectListener callBack, OnSubmitListener submitListener) {
        super(callBack);
        this.submitListener = submitListener;
    }

    public void setComments(List<ReplyListBean> comments) {
        items.clear();
        if (comments != null) {
            for (ReplyListBean comment : comments) {
                CommitItem item = new CommitItem();
                item.setObj(comment);
                items.add(item);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public AbsRecyclerViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        return new StageOneViewHolder(parent, submitListener);
    }

    @Override
    public IRecyclerAdapterLisenter getAdapterListener() {
        return null;
    }

    /** Comments sent and actions on a row (itemType "delete": the user's own comment at that position). */
    public interface OnSubmitListener extends com.nio.debug.sdk.adapter.OnSubmitListener {
    }

    /** A comment, the list of its replies, and a delete button on the user's own. */
    public static class StageOneViewHolder extends AbsRecyclerViewHolder {
        private final FdCommentsMainItemHolder mainHolder;
        private final FeedbackSecondCommentAdapter<Object> replies;
        private final TextView deleteView;
        private final OnSubmitListener submitListener;

        StageOneViewHolder(ViewGroup parent, OnSubmitListener submitListener) {
            super(new LinearLayout(parent.getContext()));
            this.submitListener = submitListener;
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mainHolder = FdCommentsMainItemHolder.create(root);
            root.addView(mainHolder.itemView);
            RecyclerView replyList = new RecyclerView(parent.getContext());
            replyList.setLayoutManager(new LinearLayoutManager(parent.getContext()));
            replies = new FeedbackSecondCommentAdapter<>(null, submitListener, this);
            replyList.setAdapter(replies);
            root.addView(replyList);
            deleteView = new TextView(parent.getContext());
            deleteView.setText(R.string.debug_comments_delete);
            root.addView(deleteView);
        }

        @Override
        public void bindItem(Item data) {
            mainHolder.position = position;
            mainHolder.listener = listener;
            mainHolder.bindItem(data);
            ReplyListBean comment = (ReplyListBean) data.getObj();
            replies.replaceComments(comment.getChilds());
            replies.notifyDataSetChanged();
            boolean deletable = comment.isMine() && comment.getDeletedTime() == null;
            deleteView.setVisibility(deletable ? View.VISIBLE : View.GONE);
            deleteView.setOnClickListener(v -> submitListener.onItemAction("delete", position));
        }

        public void addReply(StageTwoCommentBean reply) {
            replies.addComment(reply);
        }
    }
}
