package com.nio.community.ui.fragment;

import com.nio.community.common.model.AtSuggestion;

import io.reactivex.functions.Consumer;

final /* synthetic */ class CommunityAtSearchListFragment$$Lambda$7 implements Consumer {
    private final CommunityAtSearchListFragment arg$1;

    CommunityAtSearchListFragment$$Lambda$7(CommunityAtSearchListFragment communityAtSearchListFragment) {
        this.arg$1 = communityAtSearchListFragment;
    }

    /**
     * The stream must emit AtSuggestion objects; any other type throws ClassCastException before
     * onSuggestionLoaded runs.
     */
    public void accept(Object obj) {
        this.arg$1.onSuggestionLoaded((AtSuggestion) obj);
    }
}
