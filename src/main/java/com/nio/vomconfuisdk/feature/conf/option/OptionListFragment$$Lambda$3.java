package com.nio.vomconfuisdk.feature.conf.option;

import io.reactivex.functions.Function;

/** Downloads the tapped option's image (by its index). */
final class OptionListFragment$$Lambda$3 implements Function {
    private final OptionListFragment fragment;
    private final int index;

    OptionListFragment$$Lambda$3(OptionListFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public Object apply(Object url) throws Exception {
        return fragment.downloadOptionImage(index, (String) url);
    }
}
