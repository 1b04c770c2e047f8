package com.nio.vomorderuisdk.feature.order.details.view;

import com.nio.core.http.entry.BaseEntry;

import io.reactivex.functions.Consumer;

final class RecommendFinancialView$$Lambda$1 implements Consumer {
    private final RecommendFinancialView arg$1;

    RecommendFinancialView$$Lambda$1(RecommendFinancialView recommendFinancialView) {
        this.arg$1 = recommendFinancialView;
    }

    @Override
    public void accept(Object obj) throws Exception {
        this.arg$1._lambda$getLoanDetailBean$1$RecommendFinancialView((BaseEntry) obj);
    }
}
