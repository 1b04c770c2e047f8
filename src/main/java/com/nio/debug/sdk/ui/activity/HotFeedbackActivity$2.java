package com.nio.debug.sdk.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.nio.debug.sdk.data.bean.FaqBean;
import com.nio.debug.sdk.ui.views.HotQuestionGridView;

import java.util.List;

/** Binds a hot question: its title, and a tap opens its screen. */
class HotFeedbackActivity$2 implements HotQuestionGridView.OnItemBindListener {
    final HotFeedbackActivity activity;
    final List<FaqBean> questions;

    HotFeedbackActivity$2(HotFeedbackActivity activity, List<FaqBean> questions) {
        this.activity = activity;
        this.questions = questions;
    }

    @Override
    public void onBind(TextView item, FaqBean question, int position) {
        item.setText(question.getTitle());
        item.setOnClickListener(new HotFeedbackActivity$2$$Lambda$0(this, position));
    }

    void onQuestionClick(int position, View view) {
        activity.startActivity(new Intent(activity, HotFeedbackDetailActivity.class).putExtra("faqId", questions.get(position).getFaqId()));
    }
}
