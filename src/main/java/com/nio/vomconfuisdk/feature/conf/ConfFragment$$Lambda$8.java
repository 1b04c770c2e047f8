/*
 * RxJava consumer bound to one ConfFragment that casts each emitted item to OptionBean and reports
 * it through the fragment's onOptionChanged.
 */
package com.nio.vomconfuisdk.feature.conf;

import com.nio.vomconfsdk.model.OptionBean;

import io.reactivex.functions.Consumer;

final class ConfFragment$$Lambda$8 implements Consumer {
    private final ConfFragment fragment;

    ConfFragment$$Lambda$8(ConfFragment confFragment) {
        this.fragment = confFragment;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object option) {
        this.fragment.onOptionChanged((OptionBean) option);
    }
}
