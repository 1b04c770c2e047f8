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

    public OkPowerProgressView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public OkPowerProgressView(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
    }

    public void setLoadingViewVisibility(int i) {
        // The child views are looked up in onFinishInflate, so calling this before inflation
        // finishes throws NullPointerException.
        this.progressIcon.setVisibility(i);
    }

    public void setMessage(String str) {
        // A null or empty message is ignored, and any earlier message stays on screen.
        if (!TextUtils.isEmpty(str)) {
            this.messageView.setText(str);
            this.messageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setVisibility(int i) {
        super.setVisibility(i);
        // Hiding the view also clears its message, so an old message does not come back when the
        // view is shown again.
        if (i == View.GONE || i == View.INVISIBLE) {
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
        // In the layout, the message TextView must use the platform android.R.id.message id.
        this.messageView = (TextView) findViewById(android.R.id.message);
    }
}
