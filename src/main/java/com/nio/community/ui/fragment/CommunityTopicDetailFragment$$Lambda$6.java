package com.nio.community.ui.fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener;

final /* synthetic */ class CommunityTopicDetailFragment$$Lambda$6 implements OnOffsetChangedListener {
    private final CommunityTopicDetailFragment arg$1;

    CommunityTopicDetailFragment$$Lambda$6(CommunityTopicDetailFragment communityTopicDetailFragment) {
        this.arg$1 = communityTopicDetailFragment;
    }

    /**
     * Runs on every app bar offset change, so onAppBarOffsetChanged should stay cheap; the offset
     * passes through unchanged.
     */
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        this.arg$1.onAppBarOffsetChanged(appBarLayout, i);
    }
}
