/*
 * Delivers a loaded Draft from an RxJava stream to the create fragment, together with a restored
 * flag captured when this consumer was built.
 */
package com.nio.community.ui.fragment;

import com.nio.community.common.model.Draft;

import io.reactivex.functions.Consumer;

final /* synthetic */ class CommunityCreateFragment$$Lambda$22 implements Consumer {
    private final CommunityCreateFragment communityCreateFragment;
    /**
     * Fixed per instance, so each different flag value needs its own consumer.
     */
    private final boolean restored;

    CommunityCreateFragment$$Lambda$22(CommunityCreateFragment communityCreateFragment, boolean restored) {
        this.communityCreateFragment = communityCreateFragment;
        this.restored = restored;
    }

    public void accept(Object draft) {
        // The flag comes first and the cast Draft second, matching onDraftLoaded's parameters.
        this.communityCreateFragment.onDraftLoaded(this.restored, (Draft) draft);
    }
}
