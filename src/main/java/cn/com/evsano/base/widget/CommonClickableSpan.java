package cn.com.evsano.base.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/** A clickable part of a text, in the text's own colour without underline; a tap goes to its listener. */
public class CommonClickableSpan extends ClickableSpan {
    public interface IClickListener {
        void onClick();
    }

    private final int mColor;
    private final IClickListener mListener;

    public CommonClickableSpan(int color, IClickListener listener) {
        mColor = color;
        mListener = listener;
    }

    @Override
    public void onClick(View widget) {
        mListener.onClick();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(mColor);
        ds.setUnderlineText(false);
    }
}
