/*
 * Consumer that passes each emitted value, without a cast, to the main layout's onLocationClick
 * handler.
 */
package cn.com.evsano.okpower.ui.view;

import io.reactivex.functions.Consumer;

final class OkPowerMainLayout$$Lambda$11 implements Consumer {
    private final OkPowerMainLayout layout;

    OkPowerMainLayout$$Lambda$11(OkPowerMainLayout okPowerMainLayout) {
        this.layout = okPowerMainLayout;
    }

    @Override
    public void accept(Object obj) {
        this.layout.onLocationClick(obj);
    }
}
