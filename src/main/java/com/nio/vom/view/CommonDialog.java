/*
 * A dialog with a title, a message and up to two buttons, configured through chained setters and
 * then applied to its views by build(). The constructor inflates the layout into the base dialog's
 * content container and caches its views. The setters only store text, colour, size and listener
 * values in fields, so nothing reaches the screen until build() runs. build() must therefore come
 * after the setters and before show(). It also wires each button to run its listener and then
 * dismiss, and picks the message margins by whether a title is present.
 */
package com.nio.vom.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nio.vom.R;
import com.nio.vomuicore.base.BDialog;
import com.nio.vomuicore.utils.DeviceUtil;
import com.nio.vomuicore.utils.StrUtil;
import com.nio.vomuicore.view.picker.view.DialogBuilder;

public class CommonDialog extends BDialog {
    private View common_vertical_line;
    private TextView tv_content;
    private TextView tv_left;
    private TextView tv_right;
    private TextView tv_title;
    /**
     * Colour and size fields start at 0, which build() treats as "not set" and leaves the layout's
     * own styling in place.
     */
    private int colorTitle = 0;
    private int colorContent = 0;
    private int colorLeft = 0;
    private int colorRight = 0;
    private float sizeTitle = 0;
    private float sizeContent = 0;
    private float sizeLeft = 0;
    private float sizeRight = 0;
    private String strTitle;
    private String strContent;
    private String strLeft;
    private String strRight;
    /**
     * Set to true only at the end of build().
     */
    private boolean isConfiged = false;

    private CommonDialog.OnClickListener leftListener;
    private CommonDialog.OnClickListener rightListener;

    public CommonDialog(DialogBuilder builder) {
        super(builder);
        // With attachToRoot true, the layout is added straight to contentContainer, so context and
        // contentContainer must already be set up by the BDialog constructor.
        View view = LayoutInflater.from(context).inflate(R.layout.bill_dlg_common, contentContainer, true);
        initView(view);
    }

    private void initView(View view) {
        tv_title = view.findViewById(R.id.tv_title);
        tv_content = view.findViewById(R.id.tv_content);
        tv_left = view.findViewById(R.id.tv_left);
        tv_right = view.findViewById(R.id.tv_right);
        common_vertical_line = view.findViewById(R.id.common_vertical_line);
    }

    /**
     * Holds this dialog's monitor while the base show() runs, so two threads calling show() on the
     * same instance do not run it at the same time.
     */
    @Override
    public void show() {
        synchronized (this) {
            super.show();
        }
    }

    public CommonDialog build() {
        // Every value is read from the fields at the moment of this call. A setter called after
        // build() has no effect until build() is called again, and each call replaces both click
        // listeners.
        tv_title.setText(StrUtil.isEmpty(strTitle) ? "" : strTitle);
        tv_content.setText(StrUtil.isEmpty(strContent) ? "" : strContent);
        tv_left.setText(StrUtil.isEmpty(strLeft) ? "" : strLeft);
        tv_right.setText(StrUtil.isEmpty(strRight) ? "" : strRight);
        tv_title.setVisibility(StrUtil.isEmpty(strTitle) ? View.GONE : View.VISIBLE);
        tv_left.setVisibility(StrUtil.isEmpty(strLeft) ? View.GONE : View.VISIBLE);
        tv_right.setVisibility(StrUtil.isEmpty(strRight) ? View.GONE : View.VISIBLE);
        // The divider only belongs between two buttons, so it is hidden when either button text
        // fails the StrUtil.isEmpty check.
        if (StrUtil.isEmpty(strLeft) || StrUtil.isEmpty(strRight)) {
            common_vertical_line.setVisibility(View.GONE);
        }
        // Here the title colour is a colour resource id resolved through the resources, while
        // content and button colours go straight to setTextColor as colour values (an opaque one is
        // negative). A value of 0 leaves the layout's colour.
        if (colorTitle > 0) {
            tv_title.setTextColor(context.getResources().getColor(colorTitle));
        }
        if (colorContent != 0) {
            tv_content.setTextColor(colorContent);
        }
        if (colorLeft != 0) {
            tv_left.setTextColor(colorLeft);
        }
        if (colorRight != 0) {
            tv_right.setTextColor(colorRight);
        }
        if (sizeTitle > 0) {
            tv_title.setTextSize(sizeTitle);
        }
        if (sizeContent > 0) {
            tv_content.setTextSize(sizeContent);
        }
        if (sizeLeft > 0) {
            tv_left.setTextSize(sizeLeft);
        }
        if (sizeRight > 0) {
            tv_right.setTextSize(sizeRight);
        }
        // The listener runs before dismiss(). When no listener was given, a tap only closes the
        // dialog.
        tv_left.setOnClickListener(view -> {
            if (leftListener != null) {
                leftListener.onClick();
            }
            dismiss();
        });
        tv_right.setOnClickListener(view -> {
            if (rightListener != null) {
                rightListener.onClick();
            }
            dismiss();
        });

        // When StrUtil.isEmpty(strTitle) holds, the title is gone and the content takes even margins (34
        // sides, 30 top and bottom). Otherwise it uses 27 sides, 0 top and 16 bottom, all passed
        // through DeviceUtil.dp2px.
        if (StrUtil.isEmpty(strTitle)) {
            // The cast requires tv_content's parent in bill_dlg_common to be a LinearLayout; any
            // other parent would throw ClassCastException here.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv_content.getLayoutParams();
            lp.setMargins(DeviceUtil.dp2px(34.0F), DeviceUtil.dp2px(30.0F), DeviceUtil.dp2px(34.0F), DeviceUtil.dp2px(30.0F));
            tv_content.setLayoutParams(lp);
        } else {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv_content.getLayoutParams();
            lp.setMargins(DeviceUtil.dp2px(27.0F), DeviceUtil.dp2px(0.0F), DeviceUtil.dp2px(27.0F), DeviceUtil.dp2px(16.0F));
            tv_content.setLayoutParams(lp);
        }

        isConfiged = true;
        return this;
    }

    public CommonDialog title(String title) {
        this.strTitle = title;
        return this;
    }

    /**
     * The resource id is turned into text at once through context, so the string is fixed when
     * this setter is called, not when build() runs.
     */
    public CommonDialog title(int title) {
        this.strTitle = context.getResources().getString(title);
        return this;
    }

    public CommonDialog content(String content) {
        this.strContent = content;
        return this;
    }

    public CommonDialog content(int content) {
        this.strContent = context.getResources().getString(content);
        return this;
    }

    public CommonDialog left(String left) {
        this.strLeft = left;
        return this;
    }

    public CommonDialog left(int left) {
        this.strLeft = context.getResources().getString(left);
        return this;
    }

    public CommonDialog right(String right) {
        this.strRight = right;
        return this;
    }

    public CommonDialog right(int right) {
        this.strRight = context.getResources().getString(right);
        return this;
    }

    public CommonDialog leftClick(CommonDialog.OnClickListener onClickListener) {
        this.leftListener = onClickListener;
        return this;
    }

    public CommonDialog rightClick(CommonDialog.OnClickListener onClickListener) {
        this.rightListener = onClickListener;
        return this;
    }

    /**
     * This value is read as a colour resource id, unlike the other three colour setters, which
     * take colour values. So colorTitle(R.color.x) works, but a raw ARGB colour is negative and
     * would be skipped by the "> 0" check in build().
     */
    public CommonDialog colorTitle(int color) {
        this.colorTitle = color;
        return this;
    }

    public CommonDialog colorContent(int color) {
        this.colorContent = color;
        return this;
    }

    public CommonDialog colorLeft(int color) {
        this.colorLeft = color;
        return this;
    }

    public CommonDialog colorRight(int color) {
        this.colorRight = color;
        return this;
    }

    /**
     * The int is widened to float and later passed to TextView.setTextSize(float), which uses
     * scaled sp units. Zero or a negative size leaves the layout's size unchanged.
     */
    public CommonDialog sizeTitle(int size) {
        this.sizeTitle = size;
        return this;
    }

    public CommonDialog sizeContent(int size) {
        this.sizeContent = size;
        return this;
    }

    public CommonDialog sizeLeft(int size) {
        this.sizeLeft = size;
        return this;
    }

    public CommonDialog sizeRight(int size) {
        this.sizeRight = size;
        return this;
    }

    /** Callback for the left and right buttons; the dialog dismisses itself afterwards. */
    public interface OnClickListener {
        void onClick();
    }
}
