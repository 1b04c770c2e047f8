/*
 * Header with a status title and an optional info line, inflated from common_blue_top when the
 * view is constructed. updateView sets the title from a BaseInfoBean and, unless the countdown
 * flag is set, shows or hides the info line from the subtitle. updateSubTitle sets the info line
 * directly, whatever the flag.
 */
package com.nio.vomorderuisdk.feature.order.details.view.cardetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nio.vomorderuisdk.feature.order.details.model.cardetail.BaseInfoBean;
import com.nio.vomuicore.utils.StrUtil;
import com.niohouse.orderuisdk.R;
import com.niohouse.orderuisdk.R;

public class CarDetailTitleView extends FrameLayout {
    private Context context;
    private LayoutInflater layoutInflater;
    private TextView tvInfo;
    private TextView tvStatus;

    public CarDetailTitleView(Context context) {
        this(context, null);
    }

    public CarDetailTitleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        // Runs in the constructor, so both text views are looked up before any update method can
        // be called.
        initView();
    }

    private void initView() {
        this.layoutInflater.inflate(R.layout.common_blue_top, this);
        this.tvStatus = (TextView) findViewById(R.id.tv_status);
        this.tvInfo = (TextView) findViewById(R.id.tv_info);
    }

    public void updateSubTitle(String subTitle) {
        // The info line shows only when StrUtil.isNotEmpty accepts subTitle. Otherwise it is hidden.
        if (StrUtil.isNotEmpty(subTitle)) {
            this.tvInfo.setVisibility(VISIBLE);
            this.tvInfo.setText(subTitle);
            return;
        }
        this.tvInfo.setVisibility(GONE);
    }

    public void updateView(BaseInfoBean baseInfoBean) {
        // A null bean changes nothing.
        if (baseInfoBean != null) {
            this.tvStatus.setText(baseInfoBean.getTitle());
            // When isShowCutdown is true, the info line keeps whatever text and visibility the
            // last call gave it.
            if (!baseInfoBean.isShowCutdown()) {
                // Same rule as updateSubTitle: a subtitle that StrUtil.isNotEmpty rejects hides
                // the info line.
                if (!StrUtil.isNotEmpty(baseInfoBean.getSubTitle())) {
                    this.tvInfo.setVisibility(GONE);
                    return;
                }
                this.tvInfo.setVisibility(VISIBLE);
                this.tvInfo.setText(baseInfoBean.getSubTitle());
            }
        }
    }
}
