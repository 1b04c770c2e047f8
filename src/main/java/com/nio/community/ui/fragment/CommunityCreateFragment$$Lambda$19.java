/*
 * Routes errors from an RxJava stream to the bound create fragment's instance handleError, casting
 * each received object to Throwable.
 */
package com.nio.community.ui.fragment;

import io.reactivex.functions.Consumer;

final /* synthetic */ class CommunityCreateFragment$$Lambda$19 implements Consumer {
    /**
     * Held strongly for as long as this consumer lives.
     */
    private final CommunityCreateFragment communityCreateFragment;

    CommunityCreateFragment$$Lambda$19(CommunityCreateFragment communityCreateFragment) {
        this.communityCreateFragment = communityCreateFragment;
    }

    public void accept(Object error) {
        this.communityCreateFragment.handleError((Throwable) error);
    }
}
