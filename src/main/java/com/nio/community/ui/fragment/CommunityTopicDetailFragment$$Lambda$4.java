/*
 * Connects a LoadingView refresh request to the topic detail fragment, so a refresh triggered from
 * the loading view calls reloadData on that fragment.
 */
package com.nio.community.ui.fragment;

import cn.com.evsano.common.base.views.loadingview.LoadingView.OnRefreshListener;

final /* synthetic */ class CommunityTopicDetailFragment$$Lambda$4 implements OnRefreshListener {
    private final CommunityTopicDetailFragment communityTopicDetailFragment;

    CommunityTopicDetailFragment$$Lambda$4(CommunityTopicDetailFragment communityTopicDetailFragment) {
        this.communityTopicDetailFragment = communityTopicDetailFragment;
    }

    /**
     * Returns nothing, so the loading view gets no result back from the reload.
     */
    public void refresh() {
        this.communityTopicDetailFragment.reloadData();
    }
}
