/*
 * RelativeLayout that wraps a progress icon and an optional message line. Both child views are
 * found by id in onFinishInflate, so the setters work only on an inflated instance whose layout
 * contains those ids. Hiding the view also clears and hides the message.
 */
package cn.com.evsano.okpower.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.evsano.common.base.widget.IconProgressBar;
import cn.com.evsano.okpower.R;

public class OkPowerProgressView extends RelativeLayout {
    private IconProgressBar progressIcon;
    private TextView messageView;

    public OkPowerProgressView(Context context) {
        super(context);
    }

    public OkPowerProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public OkPowerProgressView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public OkPowerProgressView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    /**
     * Affects only the icon; the message line keeps its text and visibility.
     */
    public void setLoadingViewVisibility(int visibility) {
        this.progressIcon.setVisibility(visibility);
    }

    /**
     * Null or empty text is ignored and any message already shown stays; clearMessage is the way
     * to remove it.
     */
    public void setMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            this.messageView.setText(message);
            this.messageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Both GONE and INVISIBLE clear the message, so showing the view again starts without the
        // old text; VISIBLE leaves it as is.
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            clearMessage();
        }
    }

    public void clearMessage() {
        this.messageView.setText(null);
        this.messageView.setVisibility(View.GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.progressIcon = (IconProgressBar) findViewById(R.id.icon_progress);
        // The message view is looked up by the platform id android.R.id.message, not an app id.
        this.messageView = (TextView) findViewById(android.R.id.message);
    }
}
