package com.nio.vomorderuisdk.feature.order.details.view;

import io.reactivex.functions.Consumer;

final class RecommendFinancialView$$Lambda$2 implements Consumer {
    private final RecommendFinancialView recommendFinancialView;

    RecommendFinancialView$$Lambda$2(RecommendFinancialView recommendFinancialView) {
        this.recommendFinancialView = recommendFinancialView;
    }

    @Override
    public void accept(Object error) throws Exception {
        this.recommendFinancialView.onLoanDetailError((Throwable) error);
    }
}
