/*
 * Bottom bar of a feedback screen with close, ask-again, reply, evaluate and countdown text views,
 * all inflated once from a layout. Callers toggle each action with a show flag or a visibility
 * value, and attach click listeners separately. Millisecond durations are split into days, hours,
 * minutes and seconds and written into the one countdown view using one of two string formats.
 */
package com.nio.debug.sdk.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nio.debug.sdk.R;
import com.nio.debug.sdk.utils.ClickProxy;

public class BottomEvaluateView extends RelativeLayout {
    /**
     * The unit sizes are chained from msPerSecond. msPerDay is 86,400,000, which still fits in an
     * int. The formatters promote each product with days or hours to long.
     */
    private int msPerSecond = 1000;
    private int msPerMinute = this.msPerSecond * 60;
    private int msPerHour = this.msPerMinute * 60;
    private int msPerDay = this.msPerHour * 24;
    private TextView initiativeCloseView;
    private TextView askAgainView;
    private TextView replyView;
    private TextView evaluateView;
    private TextView countdownView;

    public BottomEvaluateView(Context context) {
        this(context, null);
    }

    public BottomEvaluateView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public BottomEvaluateView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initViews();
    }

    /**
     * Must run before any setter, because every setter dereferences a view found here.
     */
    private void initViews() {
        inflate(getContext(), R.layout.debug_widget_bottom_evaluate, this);
        this.initiativeCloseView = (TextView) findViewById(R.id.tv_initiative_close);
        this.askAgainView = (TextView) findViewById(R.id.tv_ask_again);
        this.replyView = (TextView) findViewById(R.id.tv_reply);
        this.evaluateView = (TextView) findViewById(R.id.tv_evaluate);
        this.countdownView = (TextView) findViewById(R.id.tv_countdown);
        // Puts zeroed countdown text in place before the first real update.
        setCountDownText(0L);
    }

    /**
     * Splits the duration by taking the largest unit and then dividing the remainder by the next
     * one. For example, 90,061,000 ms gives 1 day, then 3,661,000 ms left gives 1 hour, then
     * 61,000 ms gives 1 minute, and 1,000 ms gives 1 second. Any leftover under a second is
     * dropped, and negative input gives negative fields. The values are passed to the format
     * string as days, hours, minutes, seconds, in that order.
     */
    public String formatCountDown(long millis) {
        long days = millis / this.msPerDay;
        long hours = (millis - this.msPerDay * days) / this.msPerHour;
        long minutes = (millis - this.msPerDay * days - this.msPerHour * hours) / this.msPerMinute;
        long seconds = (millis - this.msPerDay * days - this.msPerHour * hours - this.msPerMinute * minutes) / this.msPerSecond;
        return String.format(getContext().getString(R.string.debug_feedback_countdown_five_days), days, hours, minutes, seconds);
    }

    public void setReplyClickListener(View.OnClickListener onClickListener) {
        // Unlike the close and ask-again listeners, the reply listener is wrapped in a ClickProxy
        // before it is attached.
        this.replyView.setOnClickListener(new ClickProxy(onClickListener));
    }

    /**
     * Hiding only changes visibility and leaves the last listener attached.
     */
    public void showInitiativeClose(boolean show, View.OnClickListener onClickListener) {
        if (show) {
            this.initiativeCloseView.setVisibility(View.VISIBLE);
            this.initiativeCloseView.setOnClickListener(onClickListener);
            return;
        }
        this.initiativeCloseView.setVisibility(View.GONE);
    }

    /**
     * The label is set only when the view is shown. evaluated true picks the evaluation-detail
     * string and false picks the evaluate string.
     */
    public void updateEvaluateView(boolean show, boolean evaluated) {
        if (show) {
            this.evaluateView.setVisibility(View.VISIBLE);
            this.evaluateView.setText(evaluated ? R.string.debug_feedback_integral_evaluation_detail : R.string.debug_feedback_integral_evaluate);
            return;
        }
        this.evaluateView.setVisibility(View.GONE);
    }

    /**
     * Same split as formatCountDown, but uses the close-evaluate format string.
     */
    public String formatCloseEvaluateCountDown(long millis) {
        long days = millis / this.msPerDay;
        long hours = (millis - this.msPerDay * days) / this.msPerHour;
        long minutes = (millis - this.msPerDay * days - this.msPerHour * hours) / this.msPerMinute;
        long seconds = (millis - this.msPerDay * days - this.msPerHour * hours - this.msPerMinute * minutes) / this.msPerSecond;
        return String.format(getContext().getString(R.string.debug_feedback_close_evaluate_countdown), days, hours, minutes, seconds);
    }

    public void setEvaluateClickListener(View.OnClickListener onClickListener) {
        this.evaluateView.setOnClickListener(new ClickProxy(onClickListener));
    }

    /**
     * Works like showInitiativeClose: the listener is replaced only when showing.
     */
    public void showAskAgain(boolean show, View.OnClickListener onClickListener) {
        if (show) {
            this.askAgainView.setVisibility(View.VISIBLE);
            this.askAgainView.setOnClickListener(onClickListener);
            return;
        }
        this.askAgainView.setVisibility(View.GONE);
    }

    /**
     * Shares countdownView with setCountDownText, so the text from whichever method was called
     * last is shown.
     */
    public void setCloseEvaluateCountDownText(long millis) {
        this.countdownView.setText(formatCloseEvaluateCountDown(millis));
    }

    public void setCountDownText(long millis) {
        this.countdownView.setText(formatCountDown(millis));
    }

    public void setCountdownVisibility(int visibility) {
        this.countdownView.setVisibility(visibility);
    }

    /**
     * Sets only the label, with the same choice as updateEvaluateView, and leaves visibility
     * unchanged.
     */
    @Deprecated
    public void setEvaluateViewText(boolean evaluated) {
        this.evaluateView.setText(evaluated ? R.string.debug_feedback_integral_evaluation_detail : R.string.debug_feedback_integral_evaluate);
    }

    public void setReplyBtnVisibility(int visibility) {
        this.replyView.setVisibility(visibility);
    }
}
