/*
 * RxJava consumer bound to one OptionActivity: each emitted item is cast to ConfigureMap and
 * handed to the activity's onConfigureMapLoaded.
 */
package com.nio.vomconfuisdk.feature.conf.option;

import com.nio.vomuicore.domain.bean.ConfigureMap;

import io.reactivex.functions.Consumer;

final class OptionActivity$$Lambda$11 implements Consumer {
    private final OptionActivity activity;

    OptionActivity$$Lambda$11(OptionActivity optionActivity) {
        this.activity = optionActivity;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object configureMap) {
        this.activity.onConfigureMapLoaded((ConfigureMap) configureMap);
    }
}
