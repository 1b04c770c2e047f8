/*
 * RxJava consumer holding a ConfFragment and a string fixed at construction; each emitted item is
 * cast to ConfigureMap and passed with that string, string first, to onConfigureMapLoaded.
 */
package com.nio.vomconfuisdk.feature.conf;

import com.nio.vomuicore.domain.bean.ConfigureMap;

import io.reactivex.functions.Consumer;

final class ConfFragment$$Lambda$35 implements Consumer {
    private final ConfFragment fragment;
    private final String value;

    ConfFragment$$Lambda$35(ConfFragment confFragment, String value) {
        this.fragment = confFragment;
        this.value = value;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object configureMap) {
        this.fragment.onConfigureMapLoaded(this.value, (ConfigureMap) configureMap);
    }
}
