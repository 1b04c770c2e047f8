/*
 * Reports exposed grid items for the channel list only while its loader is idle.
 */
package com.nio.community.ui.fragment;

import com.nio.statistics.helper.RecycleViewExpoCallBack;

import java.util.concurrent.CopyOnWriteArrayList;

class GridLayoutChannelListFragment$1 implements RecycleViewExpoCallBack {
    final /* synthetic */ GridLayoutChannelListFragment gridLayoutChannelListFragment;

    /**
     * Reset events are ignored.
     */
    public void onExpoReset() {
    }

    GridLayoutChannelListFragment$1(GridLayoutChannelListFragment gridLayoutChannelListFragment) {
        this.gridLayoutChannelListFragment = gridLayoutChannelListFragment;
    }

    /**
     * isLoading is read when the callback fires; a batch that arrives mid-load is dropped, because
     * nothing here stores it for later.
     */
    public void onViewsExposed(CopyOnWriteArrayList exposedViews) {
        if (!GridLayoutChannelListFragment.getLoader(this.gridLayoutChannelListFragment).isLoading()) {
            GridLayoutChannelListFragment.reportExposure(this.gridLayoutChannelListFragment, exposedViews);
        }
    }
}
