/*
 * Shows a near-full-height dialog holding a LoanCalculatorLayout. The two-argument show opens the
 * dialog and then has the calculator work out results for the given price and loan details. The
 * close and confirm actions both only dismiss.
 */
package com.nio.vomorderuisdk.feature.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout.LayoutParams;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.nio.vomuicore.base.BDialog;
import com.nio.vomuicore.domain.bean.LoanDetailInfo;
import com.nio.vomuicore.utils.DeviceUtil;
import com.nio.vomuicore.view.LoanCalculatorLayout;
import com.nio.vomuicore.view.picker.view.DialogBuilder;
import com.niohouse.orderuisdk.R;
import com.niohouse.orderuisdk.R;

public class LoansDialog extends BDialog {
    private LinearLayout ll_main;
    private LoanCalculatorLayout view_loan_cal;

    public LoansDialog(DialogBuilder builder) {
        super(builder);
        initView(LayoutInflater.from(this.context).inflate(R.layout.dlg_loans, this.contentContainer, true));
    }

    private void initView(View view) {
        this.view_loan_cal = (LoanCalculatorLayout) view.findViewById(R.id.view_loan_cal);
        this.ll_main = (LinearLayout) view.findViewById(R.id.ll_main);
        // The height is the screen height less the pixel value DeviceUtil.dp2px gives for 50. For
        // example, a screen height of 2000 with dp2px(50) returning 150 gives a height of 1850,
        // which leaves a strip above the panel.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DeviceUtil.getScreenHeight() - DeviceUtil.dp2px(50.0f));
        this.ll_main.setLayoutParams(layoutParams);
        findViewById(R.id.iv_close).setOnClickListener(new LoansDialog$$Lambda$0(this));
        findViewById(R.id.tv_sure).setOnClickListener(new LoansDialog$$Lambda$1(this));
    }

    final void onCloseClick(View v) {
        dismiss();
    }

    /**
     * Confirm does the same as close: it dismisses and keeps no result.
     */
    final void onSureClick(View v) {
        dismiss();
    }

    /**
     * The calculation runs again on every call, after super.show(), with the inputs passed in. The
     * whole step is done while holding this dialog's monitor.
     */
    public void show(double preferPrice, LoanDetailInfo loanResult) {
        synchronized (this) {
            super.show();
            this.view_loan_cal.doCalculate(preferPrice, loanResult);
        }
    }
}
