/*
 * Lets an RxJava stream deliver each AtSuggestion to the search-list fragment, which this consumer
 * holds from construction.
 */
package com.nio.community.ui.fragment;

import com.nio.community.common.model.AtSuggestion;

import io.reactivex.functions.Consumer;

final /* synthetic */ class CommunityAtSearchListFragment$$Lambda$7 implements Consumer {
    private final CommunityAtSearchListFragment communityAtSearchListFragment;

    CommunityAtSearchListFragment$$Lambda$7(CommunityAtSearchListFragment communityAtSearchListFragment) {
        this.communityAtSearchListFragment = communityAtSearchListFragment;
    }

    /**
     * The cast assumes the upstream emits AtSuggestion items; any other type throws
     * ClassCastException before the fragment is reached.
     */
    public void accept(Object suggestion) {
        this.communityAtSearchListFragment.onSuggestionLoaded((AtSuggestion) suggestion);
    }
}
