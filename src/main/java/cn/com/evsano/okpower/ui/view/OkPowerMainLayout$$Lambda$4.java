/*
 * Consumer that hands each emitted value, without a cast, to the main layout's onEntrustClick
 * handler.
 */
package cn.com.evsano.okpower.ui.view;

import io.reactivex.functions.Consumer;

final class OkPowerMainLayout$$Lambda$4 implements Consumer {
    private final OkPowerMainLayout layout;

    OkPowerMainLayout$$Lambda$4(OkPowerMainLayout okPowerMainLayout) {
        this.layout = okPowerMainLayout;
    }

    @Override
    public void accept(Object obj) {
        this.layout.onEntrustClick(obj);
    }
}
