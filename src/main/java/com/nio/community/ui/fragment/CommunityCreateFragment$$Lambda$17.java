/*
 * Exposes the fragment's static parseText as a stateless RxJava Function, so a stream can map each
 * String through it.
 */
package com.nio.community.ui.fragment;

import io.reactivex.functions.Function;

final /* synthetic */ class CommunityCreateFragment$$Lambda$17 implements Function {
    static final Function INSTANCE = new CommunityCreateFragment$$Lambda$17();

    private CommunityCreateFragment$$Lambda$17() {
    }

    public Object apply(Object text) {
        // Returns whatever parseText yields, unchanged.
        return CommunityCreateFragment.parseText((String) text);
    }
}
