package cn.com.evsano.okpower.ui;

import cn.com.evsano.okpower.data.model.OkHistoryOrder;

import com.nio.invoicelibrary.bean.ResultBean;

import io.reactivex.functions.Function;

final class OkPowerServiceDetailFragment$$Lambda$23 implements Function {
    private final OkHistoryOrder arg$1;

    OkPowerServiceDetailFragment$$Lambda$23(OkHistoryOrder okHistoryOrder) {
        this.arg$1 = okHistoryOrder;
    }

    /**
     * Pairs the captured order with each invoice ResultBean; the same order is reused for every
     * emission.
     */
    public Object apply(Object obj) {
        return OkPowerServiceDetailFragment.toOrderResult(this.arg$1, (ResultBean) obj);
    }
}
