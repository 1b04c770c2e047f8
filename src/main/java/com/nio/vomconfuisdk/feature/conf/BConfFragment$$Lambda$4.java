/*
 * RxJava consumer bound to one BConfFragment that casts each emitted item to List and hands it to
 * the fragment's onListLoaded.
 */
package com.nio.vomconfuisdk.feature.conf;

import io.reactivex.functions.Consumer;

import java.util.List;

final class BConfFragment$$Lambda$4 implements Consumer {
    private final BConfFragment fragment;

    BConfFragment$$Lambda$4(BConfFragment fragment) {
        this.fragment = fragment;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        this.fragment.onListLoaded((List) obj);
    }
}
