package com.nio.vomorderuisdk.feature.order.details.pe;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

final class PeDetailPresenter$2$$Lambda$0 implements Function {
    static final Function INSTANCE = new PeDetailPresenter$2$$Lambda$0();

    private PeDetailPresenter$2$$Lambda$0() {
    }

    @Override
    public Object apply(Object body) throws Exception {
        return PeDetailPresenter$2.readStream((ResponseBody) body);
    }
}
