package com.nio.vomorderuisdk.feature.order.details.view;

import android.view.View;

final class RecommendFinancialView$$Lambda$0 implements View.OnClickListener {
    private final RecommendFinancialView arg$1;

    RecommendFinancialView$$Lambda$0(RecommendFinancialView recommendFinancialView) {
        this.arg$1 = recommendFinancialView;
    }

    @Override
    public void onClick(View view) {
        this.arg$1._lambda$initView$0$RecommendFinancialView(view);
    }
}
