package com.nio.vomconfuisdk.feature.conf.option;

import android.view.View;

import io.reactivex.functions.Consumer;

final class OptionListFragment$$Lambda$5 implements Consumer {
    private final OptionListFragment fragment;
    private final View view;
    private final int index;

    OptionListFragment$$Lambda$5(OptionListFragment fragment, View view, int index) {
        this.fragment = fragment;
        this.view = view;
        this.index = index;
    }

    @Override
    public void accept(Object error) throws Exception {
        fragment.onImageDownloadFailed(view, index, (Throwable) error);
    }
}
