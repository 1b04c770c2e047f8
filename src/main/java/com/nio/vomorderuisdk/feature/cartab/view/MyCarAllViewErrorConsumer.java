/*
 * A singleton RxJava Consumer that casts each error to Throwable and passes it to
 * MyCarAllView.onCarOrderError.
 */
package com.nio.vomorderuisdk.feature.cartab.view;

import io.reactivex.functions.Consumer;

final class MyCarAllViewErrorConsumer implements Consumer {
    static final Consumer INSTANCE = new MyCarAllViewErrorConsumer();

    private MyCarAllViewErrorConsumer() {
    }

    @Override
    public void accept(Object error) {
        MyCarAllView.onCarOrderError((Throwable) error);
    }
}
