/*
 * A selectable payment-channel row. Styled XML attributes supply an icon, label color, label, hint
 * and initial selection, and init applies them to an inflated layout. selected swaps the check
 * image and, when selecting, plays a pulse animation on it. setView later overwrites the icon,
 * label and hint from a PayModeEnum entry and records its pay mode for getPayMode. The constructor
 * must store the attributes before init runs, because init reads those fields.
 */
package com.nio.paymentsdk.ui.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nio.paymentsdk.R;
import com.nio.paymentsdk.emum.PayModeEnum;

public class NioPayChannelView extends RelativeLayout {
    private ImageView ivIcon;
    private TextView tvLabel;
    private ImageView ivCheck;
    private boolean isSelected;
    private int labelColor;
    private int channelIcon;
    private String labelHint;
    private String payMode;
    private String label;

    private LayoutInflater mLayoutInflater;
    private Context mContext;

    private AnimatorSet mAnimatorScale;
    private TextView mTvHint;

    public NioPayChannelView(Context context) {
        this(context, null);
    }

    public NioPayChannelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NioPayChannelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        // The TypedArray is recycled in finally, so it is released even if a read throws; -1 marks
        // a missing icon or color resource.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.fd_pay_channel_view, 0, 0);

        try {
            channelIcon = a.getResourceId(R.styleable.fd_pay_channel_view_fd_nio_pay_channel_icon, -1);
            labelColor = a.getResourceId(R.styleable.fd_pay_channel_view_fd_nio_pay_channel_label_color, -1);
            label = a.getString(R.styleable.fd_pay_channel_view_fd_nio_pay_channel_label);
            labelHint = a.getString(R.styleable.fd_pay_channel_view_fd_nio_pay_channel_label_hint);
            isSelected = a.getBoolean(R.styleable.fd_pay_channel_view_fd_nio_pay_channel_is_selected, false);

        } finally {
            a.recycle();
        }
        init();
    }

    private void init() {
        mLayoutInflater.inflate(R.layout.fd_nio_pay_channel_view, this);
        ivIcon = findViewById(R.id.iv_icon);
        tvLabel = findViewById(R.id.tv_label);
        ivCheck = findViewById(R.id.iv_check);
        mTvHint = findViewById(R.id.tv_hint);

        if (!TextUtils.isEmpty(labelHint)) {
            mTvHint.setVisibility(VISIBLE);
            mTvHint.setText(labelHint);
        }

        if (channelIcon != -1) {
            ivIcon.setImageResource(channelIcon);
        }

        if (labelColor != -1) {
            // labelColor holds a color resource id, which is resolved here to a color value.
            tvLabel.setTextColor(getResources().getColor(labelColor));
        }

        if (!TextUtils.isEmpty(label)) {
            tvLabel.setText(label);
        }

        // Selection is applied before initAnimation, so mAnimatorScale is still null here and an
        // initially selected row shows the selected icon without pulsing.
        selected(isSelected);
        initAnimation();
    }

    private void initAnimation() {
        mAnimatorScale = new AnimatorSet();
        // Each axis goes from 1 to 1.14 and back to 1, so the check grows by 14% midway and ends
        // at normal size; both axes run together over 500 ms.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(ivCheck, "scaleX", 1f, 1.14f, 1f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(ivCheck, "scaleY", 1f, 1.14f, 1f);
        mAnimatorScale.setDuration(500);
        mAnimatorScale.setInterpolator(new DecelerateInterpolator());
        mAnimatorScale.play(scaleXAnimator).with(scaleYAnimator);
    }

    public String getPayMode() {
        return payMode;
    }

    /**
     * Only a selection plays the pulse; deselecting just swaps the image.
     */
    public void selected(boolean isSelected) {
        if(isSelected) {
            ivCheck.setImageResource(R.drawable.uikit_resource_drawable_circle_selected_icon_20);
            if (mAnimatorScale != null){
                mAnimatorScale.start();
            }
        } else {
            ivCheck.setImageResource(R.drawable.fd_pay_channel_uncheck_icon);
        }
    }

    public void setView(PayModeEnum item) {
        // payMode stays null until this is called, since no XML attribute sets it.
        payMode = item.getPayMode();

        ivIcon.setImageResource(item.getIconRes());
        tvLabel.setText(mContext.getString(item.getLabelRes()));

        // The hint view is only made visible here, never hidden; with hint resource -1 it keeps
        // whatever visibility and text it already had.
        if (item.getHintRes() != -1){
            mTvHint.setVisibility(VISIBLE);
            mTvHint.setText(mContext.getString(item.getHintRes()));
        }
    }

}
