/*
 * Adapts the fragment's static error handler to a single shared RxJava Consumer.
 */
package com.nio.community.ui.fragment;

import io.reactivex.functions.Consumer;

final /* synthetic */ class CommunityAtListFragment$$Lambda$1 implements Consumer {
    /**
     * The private constructor keeps other code from creating more instances.
     */
    static final Consumer INSTANCE = new CommunityAtListFragment$$Lambda$1();

    private CommunityAtListFragment$$Lambda$1() {
    }

    public void accept(Object error) {
        CommunityAtListFragment.handleError((Throwable) error);
    }
}
