/*
 * Shows one FAQ question and, for the expanded row, its answer. bindItem expands the answer only
 * when the FaqItem's opened position equals this holder's position, so one shared opened index
 * decides which row is open. A click reports faqId, position and whether the bean already has an
 * answer through the base listener, which is left to decide what to expand.
 */
package com.nio.debug.sdk.adapter.holder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nio.debug.sdk.R;
import com.nio.debug.sdk.data.bean.FaqBean;
import com.nio.debug.sdk.data.bean.FaqItem;
import com.nio.debug.sdk.ui.views.LinkTextView;
import com.nio.debug.sdk.utils.ClickProxy;
import com.nio.debug.sdk.utils.recyclerview.entity.Item;
import com.nio.debug.sdk.utils.recyclerview.holder.AbsRecyclerViewHolder;

public class FdQaItemViewHolder extends AbsRecyclerViewHolder {

    private TextView questionView;
    private LinkTextView answerView;
    private FaqBean faq;
    /**
     * Reused for every click and cleared first, so no old keys remain; the listener receives this
     * same instance each time.
     */
    private Bundle args;

    public FdQaItemViewHolder(@NonNull View itemView) {
        super(itemView);
        questionView = itemView.findViewById(R.id.tv_hot_problem);
        answerView = itemView.findViewById(R.id.tv_hot_reply);
        args = new Bundle();
        itemView.setOnClickListener(new ClickProxy(v -> onItemClick(v)));
    }

    public static FdQaItemViewHolder create(@NonNull ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.debug_item_hot_problem,
                parent, false);
        return new FdQaItemViewHolder(itemView);
    }

    @Override
    public void bindItem(Item data) {
        if (data != null && data.getObj() != null) {
            // Data is cast to FaqItem, which carries the opened position and a fallback answer.
            FaqItem faqItem = (FaqItem) data;
            faq = (FaqBean) faqItem.getObj();
            questionView.setText(faq.getTitle());
            // Cleared on every bind so a recycled row never shows a previous row's answer text.
            answerView.setText("");
            if (faqItem.getOpenedPosition() == position) {
                showAnswer(faqItem);
            } else {
                hideAnswer();
            }
        }
    }

    private void hideAnswer() {
        answerView.setVisibility(View.GONE);
        answerView.setAlpha(0f);
    }

    /**
     * Prefers the FaqBean's answer and falls back to the FaqItem's; if both are empty, the text
     * stays as bindItem cleared it.
     */
    private void showAnswer(FaqItem faqItem) {
        answerView.setVisibility(View.VISIBLE);
        answerView.setAlpha(1f);
        answerView.setInterceptEvent(true);
        if (!TextUtils.isEmpty(faq.getAnswer())) {
            answerView.setLinkText(faq.getAnswer());
        } else if (!TextUtils.isEmpty(faqItem.getAnswer())) {
            answerView.setLinkText(faqItem.getAnswer());
        }
    }

    private void onItemClick(View v) {
        if (listener != null && faq != null) {
            args.clear();
            args.putInt("faqId", faq.getFaqId());
            args.putInt("position", position);
            // hasAnswer checks only the FaqBean's answer, not the FaqItem fallback.
            args.putBoolean("hasAnswer", !TextUtils.isEmpty(faq.getAnswer()));
            listener.onItemSelectStateChanged(args);
        }
    }
}
