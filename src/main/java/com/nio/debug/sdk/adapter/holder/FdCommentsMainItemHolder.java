/*
 * Binds one stage-one comment to a CommentsDetailMainView and routes its click gestures. bindItem
 * fills in the user info, then shows either the content and pictures or the deleted state. When
 * content is shown, canReply picks between a closed pair of handlers that only toast a prompt and
 * a reply pair. A reply tap, or the popup's comment entry after a long press, sends a Bundle with
 * parentId, item position, nickname and coordinateY to the base holder's listener. Every handler
 * reads the comment field set in bindItem, so the handlers assume a bind has already happened.
 */
package com.nio.debug.sdk.adapter.holder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.nio.debug.sdk.R;
import com.nio.debug.sdk.data.bean.CommitItem;
import com.nio.debug.sdk.data.bean.StageOneCommentBean;
import com.nio.debug.sdk.ui.views.BubblePopupWindow;
import com.nio.debug.sdk.ui.views.CommentsDetailMainView;
import com.nio.debug.sdk.utils.AppToast;
import com.nio.debug.sdk.utils.CommUtil;
import com.nio.debug.sdk.utils.recyclerview.entity.Item;
import com.nio.debug.sdk.utils.recyclerview.holder.AbsRecyclerViewHolder;
import com.nio.infrastructure.utils.AppManager;

public class FdCommentsMainItemHolder extends AbsRecyclerViewHolder {

    private CommentsDetailMainView detailView;
    private StageOneCommentBean comment;

    public FdCommentsMainItemHolder(@NonNull View itemView) {
        super(itemView);
        detailView = itemView.findViewById(R.id.comments_detail_main_view);
    }

    public static FdCommentsMainItemHolder create(@NonNull ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.debug_item_comments_detail_main_item,
                parent, false);
        return new FdCommentsMainItemHolder(itemView);
    }

    @Override
    public void bindItem(Item data) {
        if (data == null || data.getObj() == null) {
            return;
        }
        // Assumes the payload is a StageOneCommentBean; any other type throws ClassCastException.
        comment = ((StageOneCommentBean) data.getObj());
        detailView.setUserInfo(comment.getAccountId(),
                comment.getCommentBy(),
                comment.getSubmitTime(),
                comment.getAvatar(),
                null,
                comment.isInternalUser());

        // The data is also cast to CommitItem here, so bound items must be CommitItem instances.
        // Content shows only when no deleted time is set and the item is not flagged as a deleted
        // main item.
        if (TextUtils.isEmpty(comment.getDeletedTime()) && !((CommitItem) data).isDeleteMainItem()) {
            detailView.setDescription(comment.getContent());
            detailView.setPictures(AppManager.Companion.getInstance().getCurrentActivity(),
                    comment.getPicList());
            // A canReply of 0 closes replies, so clicks and long presses only show the close
            // prompt; any other value enables the reply handlers.
            if (comment.getCanReply() == 0) {
                detailView.setOnContentClickListener(v -> onCloseClick(v));
                detailView.setOnContentLongClickListener(v -> onCloseLongClick(v));
            } else {
                detailView.setOnContentClickListener(v -> onReplyClick(v));
                detailView.setOnContentLongClickListener(v -> onMainLongClick(v));
            }
        } else {
            //1，本条评论已经完全删除，2，作为一阶评论被删除， 展示删除原因布局
            detailView.showDeleted();
        }
    }

    /**
     * The popup is built on the current activity and anchored to the pressed view; internal users
     * also get the internal menu.
     */
    private void showReplyPopup(View view, String nickName) {
        BubblePopupWindow window = new BubblePopupWindow(AppManager.Companion.getInstance().getCurrentActivity());
        if (comment.isInternalUser()) {
            window.showInternalMenu();
        }
        window.setOnItemClickListener(new BubblePopupWindow.OnPopWindowItemClickListener() {
            @Override
            public void onPraiseClick() {

            }

            @Override
            public void onCommentClick() {
                Bundle bundle = new Bundle();
                bundle.putString("parentId", comment.getId());
                bundle.putInt("item", position);
                bundle.putString("nickname", nickName);
                // Measured when the entry is chosen, so it reflects where the content sits on
                // screen at that moment.
                bundle.putInt("coordinateY", getContentHeight());
                listener.onItemSelectStateChanged(bundle);
            }

            @Override
            public void onCopyClick() {
                CommUtil.copyToClipboard(itemView.getContext(), comment.getContent());
            }
        });
        window.show(view);
    }

    /**
     * Adds the view's measured height to its Y from CommUtil.getLocationY, giving the content's
     * bottom edge; a Y of 400 and a height of 250 yield 650.
     */
    public int getContentHeight() {
        return CommUtil.getLocationY(detailView) + detailView.getMeasuredHeight();
    }

    /**
     * Highlights the content before opening the popup. Returning true consumes the long press.
     */
    private boolean onMainLongClick(View v) {
        detailView.setContentBackgroundColor(R.color.debug_grey_alpha_30);
        showReplyPopup(v, detailView.getNickName());
        return true;
    }

    /**
     * Builds the same Bundle as the popup's comment entry, but reads the nickname from the view at
     * click time instead of taking it as a parameter.
     */
    private void onReplyClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("parentId", comment.getId());
        bundle.putInt("item", position);
        bundle.putString("nickname", detailView.getNickName());
        bundle.putInt("coordinateY", getContentHeight());
        listener.onItemSelectStateChanged(bundle);
    }

    /**
     * Consumes the long press, as onMainLongClick does, but shows only the close prompt instead of
     * a popup.
     */
    private boolean onCloseLongClick(View v) {
        AppToast.show(detailView.getContext().getString(R.string.debug_feedback_close_prompt));
        return true;
    }

    private void onCloseClick(View v) {
        AppToast.show(detailView.getContext().getString(R.string.debug_feedback_close_prompt));
    }


}
