package com.nio.community.ui.fragment;

import com.nio.community.common.model.Draft;

import io.reactivex.functions.Consumer;

final /* synthetic */ class CommunityCreateFragment$$Lambda$22 implements Consumer {
    private final CommunityCreateFragment arg$1;
    private final boolean arg$2;

    /**
     * The flag is fixed when this is created, so each draft load reports the value captured at
     * request time.
     */
    CommunityCreateFragment$$Lambda$22(CommunityCreateFragment communityCreateFragment, boolean z) {
        this.arg$1 = communityCreateFragment;
        this.arg$2 = z;
    }

    public void accept(Object obj) {
        this.arg$1.onDraftLoaded(this.arg$2, (Draft) obj);
    }
}
