/*
 * A two-button confirmation dialog configured through chained setters. The constructor inflates
 * the layout and wires both buttons; callers then set the message, button texts and colors, and
 * the left (cancel) and right (confirm) listeners. Each button click dismisses the dialog first,
 * then calls its listener if one is set, then reports the click to the Sensors Data auto-track
 * helper. An empty text hides the matching button together with the spacer view between the
 * buttons.
 */
package com.nio.paymentsdk.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.nio.paymentsdk.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class NioPayConfirmDialog extends Dialog {
    private TextView mTvCancel;
    private TextView mTvConfirm;
    private TextView mTvMsg;
    private View mViewSpace;

    private View.OnClickListener cancelListener;
    private View.OnClickListener confirmListener;

    /**
     * Falls back to the SDK's confirm-dialog theme.
     */
    public NioPayConfirmDialog(Context context) {
        this(context, R.style.FD_NioPay_dialog_style_nio_pay_user_confirm);
    }

    public NioPayConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.fd_nio_pay_dialog_confirm);

        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        mViewSpace = findViewById(R.id.view_space);
        // Listeners are read at click time, so setLeftListener and setRightListener still take
        // effect when called after construction.
        mTvCancel.setOnClickListener(v -> {
            dismiss();
            if (cancelListener != null){
                cancelListener.onClick(v);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mTvConfirm = (TextView) findViewById(R.id.tv_confirm);
        mTvConfirm.setOnClickListener(v -> {
            dismiss();
            if (confirmListener != null)
                confirmListener.onClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The back key can cancel the dialog, which dismisses it without calling either listener.
        setCancelable(true);
        mTvMsg = findViewById(R.id.tv_msg);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public NioPayConfirmDialog setLeftListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;

        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Null or empty text hides the cancel button and the spacer instead of setting text; nothing
     * here shows them again, so a later non-empty call only changes the text.
     */
    public NioPayConfirmDialog setLiftText(String txt) {
        if (TextUtils.isEmpty(txt)){
            mTvCancel.setVisibility(View.GONE);
            mViewSpace.setVisibility(View.GONE);
        } else {
            mTvCancel.setText(txt);
        }
        return this;
    }

    /**
     * color is a color value, not a resource id, because it goes straight to setTextColor; it is
     * ignored when the button is hidden.
     */
    public NioPayConfirmDialog setLiftText(String txt, int color) {
        if (TextUtils.isEmpty(txt)){
            mTvCancel.setVisibility(View.GONE);
            mViewSpace.setVisibility(View.GONE);
        } else {
            mTvCancel.setText(txt);
            mTvCancel.setTextColor(color);
        }

        return this;
    }

    public NioPayConfirmDialog setMsg(String msg) {
        mTvMsg.setText(msg);
        return this;
    }

    public NioPayConfirmDialog setRightListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    /**
     * Works like setLiftText for the confirm button; hiding either button also hides the shared
     * spacer.
     */
    public NioPayConfirmDialog setRightText(String txt) {
        if (TextUtils.isEmpty(txt)){
            mTvConfirm.setVisibility(View.GONE);
            mViewSpace.setVisibility(View.GONE);
        } else {
            mTvConfirm.setText(txt);
        }
        return this;
    }

    public NioPayConfirmDialog setRightText(String txt, int color) {
        if (TextUtils.isEmpty(txt)){
            mTvConfirm.setVisibility(View.GONE);
            mViewSpace.setVisibility(View.GONE);
        } else {
            mTvConfirm.setText(txt);
            mTvConfirm.setTextColor(color);
        }
        return this;
    }
}
