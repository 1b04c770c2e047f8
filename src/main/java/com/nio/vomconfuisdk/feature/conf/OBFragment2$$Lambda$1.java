/*
 * RxJava mapping function bound to one OBFragment2; it casts each emitted item to List and returns
 * the fragment's mapOptions result for it.
 */
package com.nio.vomconfuisdk.feature.conf;

import io.reactivex.functions.Function;

import java.util.List;

final class OBFragment2$$Lambda$1 implements Function {
    private final OBFragment2 fragment;

    OBFragment2$$Lambda$1(OBFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        return this.fragment.mapOptions((List) obj);
    }
}
