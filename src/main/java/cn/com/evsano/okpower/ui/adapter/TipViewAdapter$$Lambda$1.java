/*
 * Adapts an RxJava Consumer to the adapter's onTipClick, binding the tip bean captured at
 * construction so each emitted value is reported together with that tip.
 */
package cn.com.evsano.okpower.ui.adapter;

import cn.com.evsano.okpower.data.model.TipDataBean;

import io.reactivex.functions.Consumer;

final class TipViewAdapter$$Lambda$1 implements Consumer {
    private final TipViewAdapter adapter;
    private final TipDataBean tipDataBean;

    TipViewAdapter$$Lambda$1(TipViewAdapter tipViewAdapter, TipDataBean tipDataBean) {
        this.adapter = tipViewAdapter;
        this.tipDataBean = tipDataBean;
    }

    @Override
    public void accept(Object obj) {
        // The emitted value is passed on without a cast.
        this.adapter.onTipClick(this.tipDataBean, obj);
    }
}
