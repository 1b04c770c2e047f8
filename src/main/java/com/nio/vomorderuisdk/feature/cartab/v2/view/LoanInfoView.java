/*
 * Shows a car order's loan card with a title, a content line that opens a loan detail web page, an
 * optional colored status tag and an optional borrower line that opens the loan info screen.
 * update fills every child from the bean's loan info and hides the whole view when the bean or its
 * loan info is null. It also keeps the bean so later borrower clicks can read the order number.
 * initView must run first, as both constructors do, because update writes to the child views it
 * looks up.
 */
package com.nio.vomorderuisdk.feature.cartab.v2.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nio.vomorderuisdk.feature.cartab.v2.bean.MyCarInfoBean;
import com.nio.vomorderuisdk.feature.order.details.LoanInfoActivity;
import com.nio.vomorderuisdk.utils.SensorTrackUtils;
import com.nio.vomuicore.router.WebMainRouter;
import com.nio.vomuicore.utils.StrUtil;
import com.niohouse.orderuisdk.R;

public class LoanInfoView extends FrameLayout {
    private Context context;
    private LayoutInflater layoutInflater;
    private TextView tvTitle;
    private View viewFinanceStatus;
    private TextView tvFinanceStatus;
    private TextView tvLoanInfo;
    private TextView tvPersonInfo;
    private View divider;
    private Drawable mArrowRight;
    private MyCarInfoBean myCarInfoBean;
    private LinearLayout llFinanceState;

    public LoanInfoView(Context context) {
        super(context);
        initView(context);
    }

    public LoanInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Created once and shared by both text views. Bounds are set here because setCompoundDrawables
     * draws with the drawable's own bounds, which are empty on a freshly loaded drawable, so
     * without them the arrow would not appear.
     */
    private Drawable getArrowRight() {
        if (mArrowRight == null) {
            mArrowRight = getContext().getResources().getDrawable(R.mipmap.ic_arrow_right);
            mArrowRight.setBounds(0, 0, mArrowRight.getIntrinsicWidth(), mArrowRight.getIntrinsicHeight());
        }
        return mArrowRight;
    }

    /**
     * Fills the borrower string resource with the name and mobile as its two format arguments.
     */
    private String getInfo(String name, String mobile) {
        return getContext().getResources().getString(R.string.vom_car_tab_loan_all_info, name, mobile);
    }

    private String getLoanInfo(String name, String mobile, String cityName) {
        if (StrUtil.isEmpty(mobile)) {
            return getContext().getResources().getString(R.string.vom_car_tab_loan_all_detail1, name, cityName);
        } else {
            return getContext().getResources().getString(R.string.vom_car_tab_loan_all_detail, name, mobile, cityName);
        }

    }

    /**
     * Inflates the layout into this frame and caches its children; update relies on each of these
     * lookups having found its view.
     */
    protected void initView(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.widget_tab_loan_info, this);
        tvTitle = findViewById(R.id.tv_title);
        viewFinanceStatus = findViewById(R.id.view_finance_status);
        tvFinanceStatus = findViewById(R.id.tv_finance_status);
        llFinanceState = findViewById(R.id.ll_finance_state);
        tvLoanInfo = findViewById(R.id.tv_loan_info);
        tvPersonInfo = findViewById(R.id.tv_person_info);
        divider = findViewById(R.id.divider);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void update(final MyCarInfoBean carInfo) {
        myCarInfoBean = carInfo;
        // A null bean hides the view without touching its children.
        if (myCarInfoBean == null) {
            setVisibility(View.GONE);
            return;
        }
        MyCarInfoBean.ActualLoanInfoBean loanInfoBean = myCarInfoBean.getActualLoanInfo();
        final MyCarInfoBean.BaseInfoBean baseInfoBean = myCarInfoBean.getBaseInfo();
        if (loanInfoBean != null) {
            // Shown again here because an earlier update may have hidden the view.
            setVisibility(VISIBLE);
            tvTitle.setText(loanInfoBean.getTitle());
            tvLoanInfo.setText(loanInfoBean.getContent());
            if (StrUtil.isNotEmpty(loanInfoBean.getSubTitle())) {
                if (StrUtil.isEmpty(loanInfoBean.getSubTitleColor())) {  //如果为空的话 设置为透明色
                    viewFinanceStatus.setBackgroundColor(Color.TRANSPARENT);
                } else {
                    // A non-empty color goes through Color.parseColor, which accepts forms such as
                    // "#RRGGBB" and "#AARRGGBB".
                    viewFinanceStatus.setBackgroundColor(Color.parseColor(loanInfoBean.getSubTitleColor()));
                }
                tvFinanceStatus.setText(loanInfoBean.getSubTitle());
                llFinanceState.setOnClickListener(null);
                llFinanceState.setVisibility(VISIBLE);
            } else {
                // Without a subtitle the tag is reset to a transparent background and empty text,
                // and its row is hidden, so nothing from a previous bean stays visible.
                viewFinanceStatus.setBackgroundColor(Color.TRANSPARENT);
                tvFinanceStatus.setText("");
                llFinanceState.setOnClickListener(null);
                llFinanceState.setVisibility(GONE);
            }
            tvLoanInfo.setCompoundDrawables(null, null, getArrowRight(), null);
            // The listener captures baseInfoBean from this update call. It records both tracking
            // events and opens the page only when that base info exists and its loan detail URL is
            // non-empty; otherwise the click does nothing.
            tvLoanInfo.setOnClickListener(v -> {
                //跳转到新的web页面 并埋点
                if (baseInfoBean != null && !StrUtil.isEmpty(baseInfoBean.getLoanDetailPageUrl())) {
                    SensorTrackUtils.sensorLoanToDeal(baseInfoBean.getOrderNo());
                    SensorTrackUtils.sensorShowLoanMessageLinkPageEvent(baseInfoBean.getOrderNo());
                    WebMainRouter.INSTANCE.toWebMainActivity(baseInfoBean.getLoanDetailPageUrl(), false,0);
                }
            });

            MyCarInfoBean.ActualLoanInfoBean.LoanPersonInfoBean loanPersonInfoBean = loanInfoBean.getLoanPersonInfo();
            // With no borrower data the borrower line and the divider are hidden together.
            if (loanPersonInfoBean == null) {
                tvPersonInfo.setVisibility(GONE);
                divider.setVisibility(GONE);
            } else {
                tvPersonInfo.setVisibility(VISIBLE);
                divider.setVisibility(VISIBLE);
                tvPersonInfo.setText(getInfo(loanPersonInfoBean.getName(), loanPersonInfoBean.getTelephone()));
                // Each update replaces the listener so that it binds the latest borrower bean.
                tvPersonInfo.setOnClickListener(v -> onPersonInfoClick(loanPersonInfoBean, v));
                tvPersonInfo.setCompoundDrawables(null, null, getArrowRight(), null);
            }
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Reads the order number from the bean of the latest update, not the bean bound with this
     * listener. That bean must be non-null; the click does nothing when its base info is null.
     */
    final void onPersonInfoClick(MyCarInfoBean.ActualLoanInfoBean.LoanPersonInfoBean loanPersonInfoBean, View v) {
        if (myCarInfoBean.getBaseInfo() == null) {
            return;
        }
        LoanInfoActivity.instance(v.getContext(), myCarInfoBean.getBaseInfo().getOrderNo(), loanPersonInfoBean.getName(), loanPersonInfoBean.getTelephone(), loanPersonInfoBean.getCityId(), loanPersonInfoBean.isEditable());
    }
}
