/*
 * RxJava consumer bound to one ConfFragment; each emitted item is cast to SubsidyBean and passed
 * to the fragment's onSubsidyLoaded, where the loaded subsidy is handled.
 */
package com.nio.vomconfuisdk.feature.conf;

import com.nio.vomuicore.domain.bean.SubsidyBean;

import io.reactivex.functions.Consumer;

final class ConfFragment$$Lambda$15 implements Consumer {
    private final ConfFragment fragment;

    ConfFragment$$Lambda$15(ConfFragment confFragment) {
        this.fragment = confFragment;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object subsidy) {
        this.fragment.onSubsidyLoaded((SubsidyBean) subsidy);
    }
}
