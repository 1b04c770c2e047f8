/*
 * Maps each ResultBean from the invoice library to an order result through toOrderResult. The
 * history order captured at construction is paired with every bean that passes through.
 */
package cn.com.evsano.okpower.ui;

import cn.com.evsano.okpower.data.model.OkHistoryOrder;

import com.nio.invoicelibrary.bean.ResultBean;

import io.reactivex.functions.Function;

final class OkPowerServiceDetailFragment$$Lambda$23 implements Function {
    private final OkHistoryOrder okHistoryOrder;

    OkPowerServiceDetailFragment$$Lambda$23(OkHistoryOrder okHistoryOrder) {
        this.okHistoryOrder = okHistoryOrder;
    }

    public Object apply(Object obj) {
        return OkPowerServiceDetailFragment.toOrderResult(this.okHistoryOrder, (ResultBean) obj);
    }
}
