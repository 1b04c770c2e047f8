/*
 * RxJava mapping function bound to one BConfFragment: it casts each emitted item to
 * InteriorMapping and returns whatever the fragment's mapInterior makes of it.
 */
package com.nio.vomconfuisdk.feature.conf;

import com.nio.vomuicore.domain.bean.InteriorMapping;

import io.reactivex.functions.Function;

final class BConfFragment$$Lambda$2 implements Function {
    private final BConfFragment fragment;

    BConfFragment$$Lambda$2(BConfFragment fragment) {
        this.fragment = fragment;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object mapping) {
        return this.fragment.mapInterior((InteriorMapping) mapping);
    }
}
