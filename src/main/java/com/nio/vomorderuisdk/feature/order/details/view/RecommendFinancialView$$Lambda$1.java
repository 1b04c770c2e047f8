package com.nio.vomorderuisdk.feature.order.details.view;

import com.nio.core.http.entry.BaseEntry;

import io.reactivex.functions.Consumer;

final class RecommendFinancialView$$Lambda$1 implements Consumer {
    private final RecommendFinancialView recommendFinancialView;

    RecommendFinancialView$$Lambda$1(RecommendFinancialView recommendFinancialView) {
        this.recommendFinancialView = recommendFinancialView;
    }

    @Override
    public void accept(Object obj) throws Exception {
        this.recommendFinancialView.showLoanDetail((BaseEntry) obj);
    }
}
