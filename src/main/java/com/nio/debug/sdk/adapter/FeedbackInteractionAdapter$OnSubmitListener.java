/*
 * Callback contract for comment rows: one method reports an item action by type and position, the
 * other submits reply text along with the stage-one and stage-two holders involved.
 */
package com.nio.debug.sdk.adapter;

import com.nio.debug.sdk.adapter.holder.FdDetailSecondCommentsHolder;

interface OnSubmitListener {
    void onItemAction(String itemType, int position);

    void onSubmitComment(String content, String commentId, FeedbackInteractionAdapter.StageOneViewHolder stageOneHolder, FdDetailSecondCommentsHolder stageTwoHolder);
}
