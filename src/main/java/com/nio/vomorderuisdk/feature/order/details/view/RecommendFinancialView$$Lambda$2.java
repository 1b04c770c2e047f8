package com.nio.vomorderuisdk.feature.order.details.view;

import io.reactivex.functions.Consumer;

final class RecommendFinancialView$$Lambda$2 implements Consumer {
    private final RecommendFinancialView arg$1;

    RecommendFinancialView$$Lambda$2(RecommendFinancialView recommendFinancialView) {
        this.arg$1 = recommendFinancialView;
    }

    @Override
    public void accept(Object obj) throws Exception {
        this.arg$1._lambda$getLoanDetailBean$2$RecommendFinancialView((Throwable) obj);
    }
}
