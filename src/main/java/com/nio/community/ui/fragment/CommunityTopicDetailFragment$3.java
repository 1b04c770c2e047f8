package com.nio.community.ui.fragment;

import android.content.Context;

import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

import com.nio.statistics.NioStats;
import com.nio.statistics.StatMap;

class CommunityTopicDetailFragment$3 implements OnPageChangeListener {
    final /* synthetic */ CommunityTopicDetailFragment communityTopicDetailFragment;

    /**
     * Scroll callbacks are left empty; only page selection is tracked.
     */
    public void onPageScrollStateChanged(int i) {
    }

    public void onPageScrolled(int i, float f, int i2) {
    }

    CommunityTopicDetailFragment$3(CommunityTopicDetailFragment communityTopicDetailFragment) {
        this.communityTopicDetailFragment = communityTopicDetailFragment;
    }

    /**
     * Only page 0 is tagged hot; every other index, including any page added later, reports new.
     */
    public void onPageSelected(int i) {
        Context context = this.communityTopicDetailFragment.getContext();
        StatMap statMap = CommunityTopicDetailFragment.getStatMap(this.communityTopicDetailFragment);
        String str = "tab";
        String str2 = "hot";
        NioStats.trackEvent(context, "topicpage_tab_click", statMap.append(str, i == 0 ? str2 : "new"));
    }
}
