/*
 * A FrameLayout that shows a limited-number promotion either as a clickable banner card or as an
 * embedded LimitedNumberView. The constructor inflates the layout and binds the child views.
 * updateData then decides which child is visible, using whether the bean has a banner image and
 * the boolean flag, and hides the whole view when the two don't match. A banner tap opens the
 * bean's deep link. When the bean carries tips text, the tap instead shows that text in a
 * single-button alert dialog, which is created on first use and then reused.
 */
package com.nio.vomorderuisdk.feature.cartab.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import cn.com.evsano.link.DeepLinkManager;

import com.nio.vomorderuisdk.domain.bean.LimitedNumberBean;
import com.nio.vomorderuisdk.feature.order.details.view.LimitedNumberView;
import com.nio.vomuicore.utils.DeviceUtil;
import com.nio.vomuicore.utils.GlideUtil;
import com.nio.vomuicore.utils.NoDoubleClickUtils;
import com.nio.vomuicore.utils.StrUtil;
import com.nio.vomuicore.view.dialog.CommonAlertDialog;
import com.nio.vomuicore.view.picker.view.DialogBuilder;
import com.niohouse.orderuisdk.R;

public class LimitedNumberMyCarView extends FrameLayout {

    private CardView cardView;
    private ImageView ivBg;
    private ImageView imgClose;
    private LimitedNumberView limitedNumberView;

    private Context context;
    private LayoutInflater layoutInflater;
    private View lineTop;
    private CommonAlertDialog commonAlertDialog;

    private final String LIMITED_NUMBER_CLOSE_DATE = "LIMITED_NUMBER_CLOSE_DATE";

    public LimitedNumberMyCarView(Context context) {
        this(context, null);
    }

    public LimitedNumberMyCarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public LimitedNumberMyCarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        initVi️ew();
    }

    /**
     * The dialog is built only once, as non-cancelable and centred. Later calls pass the new text
     * through setContext before showing it, so the text given to the constructor on first creation
     * is replaced on every call.
     */
    private void getToAlertClick(String titleContext) {

        if (commonAlertDialog == null) {
            commonAlertDialog = new CommonAlertDialog(DialogBuilder.newDialog(context)
                    .setCancelable(false)
                    .setGravity(Gravity.CENTER), titleContext, context.getString(R.string.app_vom_i_know));
        }
        commonAlertDialog.setContext(titleContext);
        commonAlertDialog.show();
    }


    private void initVi️ew() {
        layoutInflater.inflate(R.layout.otd_order_widget_limited_num_2, this);
        cardView = findViewById(R.id.cardView);
        ivBg = findViewById(R.id.iv_bg);

        imgClose = findViewById(R.id.img_close);

        // The banner keeps its natural height but is capped at the screen width wide and five
        // widths tall. For example, a 1080-pixel-wide screen gives a cap of 1080 by 5400.
        int screenWidth = DeviceUtil.getScreenWidth();
        ViewGroup.LayoutParams layoutParams = ivBg.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        ivBg.setLayoutParams(layoutParams);
        ivBg.setMaxWidth(screenWidth);
        ivBg.setMaxHeight(screenWidth * 5);
        lineTop = findViewById(R.id.line_top);
        limitedNumberView = findViewById(R.id.view_limited_num_1);


    }

    /**
     * A null bean hides the whole view. Otherwise the view is first made visible, and the branches
     * below hide it again for the mismatched cases, such as a banner image present with b false.
     */
    public void updateData(LimitedNumberBean data, boolean b) {
        // With a banner image only the banner card can be shown (when b is set);
        // without one only the limited number view can be shown (when b is not set).
        if (data == null) {
            this.setVisibility(View.GONE);
            return;
        }
        this.setVisibility(View.VISIBLE);

        if (StrUtil.isNotEmpty(data.getBannerImage())) {
            if (b) {
                cardView.setVisibility(View.VISIBLE);

                lineTop.setVisibility(View.GONE);
                limitedNumberView.setVisibility(View.GONE);

                GlideUtil.loadRoundImage(context, ivBg, data.getBannerImage(), 2, false);
                // The listener is replaced on every call, so a tap always uses the bean from the
                // latest updateData call.
                cardView.setOnClickListener(view -> {
                    // A second tap within the fast-double-click window is dropped, so the link or
                    // dialog is not opened twice.
                    if (NoDoubleClickUtils.isFastDoubleClick()) {
                        return;
                    }

                    // Empty tips mean the tap navigates to the link. Non-empty tips show the tips
                    // in the dialog instead, and the link is not opened.
                    if (!StrUtil.isNotEmpty(data.getTips())) {
                        DeepLinkManager.open(this.context, data.getLink());
                    } else {
                        getToAlertClick(data.getTips());
                    }
                });
            } else {
                this.setVisibility(View.GONE);
            }
        } else {
            if (b) {
                this.setVisibility(View.GONE);
                return;
            }
            // Only the number view and its top divider are shown here, and the bean is passed on
            // for it to render.
            cardView.setVisibility(View.GONE);
            lineTop.setVisibility(View.VISIBLE);
            limitedNumberView.setVisibility(View.VISIBLE);
            limitedNumberView.updateData(data);
        }

    }
}
