/*
 * Forwards AppBarLayout offset changes to the topic detail fragment's onAppBarOffsetChanged,
 * passing the layout and the offset unchanged so the fragment can react as the bar collapses or
 * expands.
 */
package com.nio.community.ui.fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener;

final /* synthetic */ class CommunityTopicDetailFragment$$Lambda$6 implements OnOffsetChangedListener {
    private final CommunityTopicDetailFragment communityTopicDetailFragment;

    CommunityTopicDetailFragment$$Lambda$6(CommunityTopicDetailFragment communityTopicDetailFragment) {
        this.communityTopicDetailFragment = communityTopicDetailFragment;
    }

    /**
     * verticalOffset is 0 when the bar is fully expanded and grows more negative as it scrolls up.
     */
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        this.communityTopicDetailFragment.onAppBarOffsetChanged(appBarLayout, verticalOffset);
    }
}
