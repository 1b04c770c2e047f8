/*
 * Adapter for the stage-two replies under one stage-one comment, kept in the base adapter's items
 * list. Every bean is wrapped in a CommitItem with view type 3, and every row is built as an
 * FdDetailSecondCommentsHolder whatever the viewType. Each bind hands the row the submit listener
 * and the owning stage-one holder, so a reply sent from a row can reach both. The adapter returns
 * itself as its IRecyclerAdapterLisenter, and canLoadMore is fixed at false.
 */
package com.nio.debug.sdk.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nio.debug.sdk.adapter.holder.FdDetailSecondCommentsHolder;
import com.nio.debug.sdk.data.bean.CommitItem;
import com.nio.debug.sdk.data.bean.ReplyListBean;
import com.nio.debug.sdk.data.bean.StageTwoCommentBean;
import com.nio.debug.sdk.utils.CommUtil;
import com.nio.debug.sdk.utils.recyclerview.adapter.AbsRecyclerViewAdapter;
import com.nio.debug.sdk.utils.recyclerview.holder.AbsRecyclerViewHolder;
import com.nio.debug.sdk.utils.recyclerview.interfaces.IRecyclerAdapterLisenter;

import java.util.List;

public class FeedbackSecondCommentAdapter<T> extends AbsRecyclerViewAdapter<T> implements IRecyclerAdapterLisenter {
    private FeedbackInteractionAdapter.OnSubmitListener submitListener;
    private FeedbackInteractionAdapter.StageOneViewHolder stageOneHolder;

    public FeedbackSecondCommentAdapter(T items, FeedbackInteractionAdapter.OnSubmitListener submitListener, FeedbackInteractionAdapter.StageOneViewHolder stageOneHolder) {
        super(items);
        this.submitListener = submitListener;
        this.stageOneHolder = stageOneHolder;
    }

    @Override
    public AbsRecyclerViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        return FdDetailSecondCommentsHolder.create(parent);
    }

    public IRecyclerAdapterLisenter getAdapterListener() {
        return this;
    }


    public boolean canLoadMore() {
        return false;
    }

    /**
     * Appends the row and then notifies the index of the new last row; with 4 rows already
     * present, the new one lands at index 4.
     */
    public void addComment(StageTwoCommentBean commentBean) {
        addItem(commentBean);
        notifyItemInserted(items.size() - 1);
    }


    /**
     * A null obj still adds a row, as a CommitItem with no payload but with view type 3.
     */
    public void addItem(Object obj) {
        CommitItem commitItem = new CommitItem();
        if (obj != null) {
            commitItem.setObj(obj);
        }
        commitItem.setViewType(3);
        items.add(commitItem);
    }

    @Override
    public <T> boolean addReplyChildren(List<T> datas, T parent, boolean isRefreshPage) {
        ReplyListBean commentBean = (ReplyListBean) parent;
        if (commentBean != null) {
            List<StageTwoCommentBean> list = commentBean.getChilds();
            if (!CommUtil.isEmpty(list)) {
                for (StageTwoCommentBean bean : list) {
                    addItem(bean);
                }
            }
        }
        return false;
    }

    /**
     * Clears the rows before refilling, so a null or empty list leaves the adapter empty; nothing
     * is notified here, so the caller must refresh the view.
     */
    public void replaceComments(List<StageTwoCommentBean> dataList) {
        items.clear();
        if (!CommUtil.isEmpty(dataList)) {
            for (StageTwoCommentBean bean : dataList) {
                addItem(bean);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base class binds the item first; the cast that follows assumes every row is an
        // FdDetailSecondCommentsHolder, as onCreateItemHolder guarantees.
        super.onBindViewHolder(holder, position);
        FdDetailSecondCommentsHolder viewHolder = (FdDetailSecondCommentsHolder) holder;
        // Both values are reassigned on each bind, so every holder, new or recycled, carries this
        // adapter's listener and stage-one holder.
        viewHolder.setOnSubmitListener(submitListener);    //添加二阶评论提交监听
        viewHolder.setStageOneHolder(stageOneHolder);    //添加提交二阶评论，跟新一阶评论的回复数的监听
    }
}
