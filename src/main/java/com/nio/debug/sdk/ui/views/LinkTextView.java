package com.nio.debug.sdk.ui.views;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Text whose web links open on a tap; with events intercepted, the links take the taps instead of the row. */
public class LinkTextView extends AppCompatTextView {
    public LinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterceptEvent(boolean intercept) {
        setMovementMethod(intercept ? LinkMovementMethod.getInstance() : null);
        setLinksClickable(intercept);
    }

    public void setLinkText(String text) {
        setText(text);
        Linkify.addLinks(this, Linkify.WEB_URLS);
    }
}
