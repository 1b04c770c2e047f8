package cn.com.evsano.okpower.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A row with a label on the left and its value on the right. Made in code, its owner calls onFinishInflate. */
public class LeftRightTextView extends LinearLayout {
    private TextView leftText;
    private TextView rightText;

    public LeftRightTextView(Context context) {
        super(context);
    }

    public LeftRightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        leftText = new TextView(getContext());
        rightText = new TextView(getContext());
        rightText.setGravity(Gravity.END);
        addView(leftText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(rightText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setLeftText(CharSequence text) {
        leftText.setText(text);
    }

    public void setRightText(CharSequence text) {
        rightText.setText(text);
    }

    public void setRightTextColor(int color) {
        rightText.setTextColor(color);
    }

    public CharSequence getRightText() {
        return rightText.getText();
    }
}
