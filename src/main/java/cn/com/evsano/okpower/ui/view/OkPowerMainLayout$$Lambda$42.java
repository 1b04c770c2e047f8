/*
 * Consumer that casts each emitted value to a Calendar and passes it to the layout's
 * onTimeSelected; a value of another type throws ClassCastException.
 */
package cn.com.evsano.okpower.ui.view;

import io.reactivex.functions.Consumer;

import java.util.Calendar;

final class OkPowerMainLayout$$Lambda$42 implements Consumer {
    private final OkPowerMainLayout layout;

    OkPowerMainLayout$$Lambda$42(OkPowerMainLayout okPowerMainLayout) {
        this.layout = okPowerMainLayout;
    }

    @Override
    public void accept(Object calendar) {
        this.layout.onTimeSelected((Calendar) calendar);
    }
}
