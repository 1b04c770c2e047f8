package com.nio.vomorderuisdk.feature.order.details.view;

import android.view.View;

final class RecommendFinancialView$$Lambda$0 implements View.OnClickListener {
    private final RecommendFinancialView recommendFinancialView;

    RecommendFinancialView$$Lambda$0(RecommendFinancialView recommendFinancialView) {
        this.recommendFinancialView = recommendFinancialView;
    }

    @Override
    public void onClick(View view) {
        this.recommendFinancialView.onLoansClick(view);
    }
}
