package com.nio.vomorderuisdk.feature.order.details.view;

import io.reactivex.functions.Action;

final class RecommendFinancialView$$Lambda$3 implements Action {
    static final Action INSTANCE = new RecommendFinancialView$$Lambda$3();

    private RecommendFinancialView$$Lambda$3() {
    }

    @Override
    public void run() throws Exception {
        RecommendFinancialView.onLoanDetailComplete();
    }
}
