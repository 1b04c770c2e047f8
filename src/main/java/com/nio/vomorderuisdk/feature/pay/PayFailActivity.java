/*
 * Shows a payment-failure screen for one order. instance starts it with the order number and an
 * error code as intent extras, and initView binds the close, order-review and pay-again views.
 * initData then reads the extras back and shows a retry message picked from the code. The stored
 * order number goes into a deep link when order review or pay again is tapped. Close and order
 * review finish the screen, while pay again leaves it open. Each click is then reported to the
 * Sensors Data tracker.
 */
package com.nio.vomorderuisdk.feature.pay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.evsano.link.DeepLinkManager;

import com.nio.media.videoclip.utils.LightStatusBarCompat;
import com.nio.paymentsdk.utils.StatusBarCompat;
import com.nio.vomuicore.base.BActivityMvp;
import com.niohouse.orderuisdk.R;
import com.niohouse.orderuisdk.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PayFailActivity extends BActivityMvp implements View.OnClickListener {
    private int errorCode;
    private String mOrderNo;
    private TextView mOrderReview;
    private ImageView mIvClose;
    private TextView mPayAgain;
    private TextView mTvIssue;

    /**
     * Maps a failure code to a two-line retry prompt: 4101 and 4203 say a payment app is not
     * installed, 4102 says its version is unsupported, and 4007 and 4008 report a payment-app
     * error. Any other code, including the -1 that initData uses when no code was passed, gets the
     * generic prompt.
     */
    private String getIssueText(int code) {
        String issueText = "";
        switch (code) {
            case 4101:
                issueText = "您的微信未安装，\n请重新支付。";
                break;
            case 4102:
                issueText = "您的微信版本暂不支持，\n请重新支付。";
                break;
            case 4007:
                issueText = "微信支付出错，\n请重新支付。";
                break;
            case 4008:
                issueText = "支付宝出错，\n请重新支付。";
                break;
            case 4203:
                issueText = "您的支付宝未安装，\n请重新支付。";
                break;
            default:
                issueText = "支付出现问题，\n请重新支付。";
                break;
        }
        return issueText;
    }

    /**
     * The extra keys orderNo and errorCode must match the ones initData reads, or the screen shows
     * a null order and the generic message.
     */
    public static void instance(Context context, String orderNo, int errorCode) {
        Intent intent = new Intent(context, com.nio.vomorderuisdk.feature.pay.PayFailActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("errorCode", errorCode);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_pay_fail_vom;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mOrderNo = intent.getStringExtra("orderNo");
            errorCode = intent.getIntExtra("errorCode", -1);
            // Needs mTvIssue to have been bound by initView first; if this ran earlier, setText
            // would throw a NullPointerException.
            mTvIssue.setText(getIssueText(errorCode));
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        mIvClose = findViewById(R.id.iv_close);
        mOrderReview = findViewById(R.id.order_review);
        mPayAgain = findViewById(R.id.pay_again);
        mTvIssue = findViewById(R.id.tv_issue);
        mOrderReview.setOnClickListener(this);
        mPayAgain.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            finish();
        } else if (id == R.id.order_review) {
            DeepLinkManager.open(this, String.format("shop://order.example/details?orderNo=%s", mOrderNo));
            finish();
        } else if (id == R.id.pay_again) {
            // Unlike the other two buttons, pay again does not call finish, so this screen stays
            // in the back stack behind the opened payment flow.
            DeepLinkManager.open(this, String.format("shop://pay.car.example/intention?orderNo=%s&server=ORDER&isOrderCreate=true", mOrderNo));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void setStatusBar() {
        StatusBarCompat.setStatusBarColor(getWindow(), Color.TRANSPARENT);
        LightStatusBarCompat.setLightStatusBar(getWindow(), true);
    }
}
