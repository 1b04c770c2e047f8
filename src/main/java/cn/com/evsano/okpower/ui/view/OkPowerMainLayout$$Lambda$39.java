/*
 * Consumer that casts each emitted value to CharSequence and passes it to the layout's
 * onInputTextChanged; other types throw ClassCastException.
 */
package cn.com.evsano.okpower.ui.view;

import io.reactivex.functions.Consumer;

final class OkPowerMainLayout$$Lambda$39 implements Consumer {
    private final OkPowerMainLayout layout;

    OkPowerMainLayout$$Lambda$39(OkPowerMainLayout okPowerMainLayout) {
        this.layout = okPowerMainLayout;
    }

    @Override
    public void accept(Object text) {
        this.layout.onInputTextChanged((CharSequence) text);
    }
}
