package com.nio.vomconfuisdk.feature.conf;

import com.nio.vomuicore.domain.bean.InteriorMapping;

import io.reactivex.functions.Function;

/**
 * Maps each emitted InteriorMapping through mapInterior. Any other element type fails the cast
 * with ClassCastException.
 */
final class BConfFragment$$Lambda$2 implements Function {
    private final BConfFragment fragment;

    BConfFragment$$Lambda$2(BConfFragment bConfFragment) {
        this.fragment = bConfFragment;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        return this.fragment.mapInterior((InteriorMapping) obj);
    }
}
