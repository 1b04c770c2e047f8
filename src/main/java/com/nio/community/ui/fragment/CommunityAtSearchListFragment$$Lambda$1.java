/*
 * Forwards each value from an androidx Observer to the bound search-list fragment's
 * onKeywordChanged, casting it to String first.
 */
package com.nio.community.ui.fragment;

import androidx.lifecycle.Observer;

final /* synthetic */ class CommunityAtSearchListFragment$$Lambda$1 implements Observer {
    private final CommunityAtSearchListFragment communityAtSearchListFragment;

    CommunityAtSearchListFragment$$Lambda$1(CommunityAtSearchListFragment communityAtSearchListFragment) {
        this.communityAtSearchListFragment = communityAtSearchListFragment;
    }

    /**
     * Any value that is not a String would throw ClassCastException at the cast.
     */
    public void onChanged(Object keyword) {
        this.communityAtSearchListFragment.onKeywordChanged((String) keyword);
    }
}
