/*
 * Reports a tab-click analytics event when the topic detail pager selects a page, and ignores
 * scroll progress and scroll-state changes. It reads the fragment's context and StatMap through
 * the fragment's static accessors, adds a tab parameter and passes the result to NioStats.
 */
package com.nio.community.ui.fragment;

import android.content.Context;

import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

import com.nio.statistics.NioStats;
import com.nio.statistics.StatMap;

class CommunityTopicDetailFragment$3 implements OnPageChangeListener {
    final /* synthetic */ CommunityTopicDetailFragment communityTopicDetailFragment;

    public void onPageScrollStateChanged(int state) {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    CommunityTopicDetailFragment$3(CommunityTopicDetailFragment communityTopicDetailFragment) {
        this.communityTopicDetailFragment = communityTopicDetailFragment;
    }

    /**
     * Position 0 maps to "hot"; every other position, for example 1 or 2, maps to "new".
     */
    public void onPageSelected(int position) {
        Context context = this.communityTopicDetailFragment.getContext();
        StatMap statMap = CommunityTopicDetailFragment.getStatMap(this.communityTopicDetailFragment);
        String paramKey = "tab";
        String sortType = "hot";
        // The event name stays the same for both tabs; only the "tab" value differs.
        NioStats.trackEvent(context, "topicpage_tab_click", statMap.append(paramKey, position == 0 ? sortType : "new"));
    }
}
