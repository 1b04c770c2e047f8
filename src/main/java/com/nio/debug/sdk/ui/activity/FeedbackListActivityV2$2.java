/*
 * Keeps the tab strip in step with the feedback list's ViewPager. Scroll state and scroll offsets
 * are passed straight to the activity's tab helper. Each page selection is first logged as a
 * tab-click analytics event carrying that page's tab title, and only then is the helper told.
 */
package com.nio.debug.sdk.ui.activity;

import androidx.viewpager.widget.ViewPager;

import com.nio.debug.sdk.utils.TrackHelper;

import java.util.HashMap;

class FeedbackListActivityV2$2 implements ViewPager.OnPageChangeListener {
    final /* synthetic */ FeedbackListActivityV2 feedbackListActivityV2;

    FeedbackListActivityV2$2(FeedbackListActivityV2 feedbackListActivityV2) {
        this.feedbackListActivityV2 = feedbackListActivityV2;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        FeedbackListActivityV2.getTabHelper(this.feedbackListActivityV2).onScrollStateChanged(state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        FeedbackListActivityV2.getTabHelper(this.feedbackListActivityV2).onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        HashMap hashMap = new HashMap();
        // The title array is indexed by page position, so it needs at least as many entries as the
        // pager has pages.
        hashMap.put("tab", FeedbackListActivityV2.getTabTitles(this.feedbackListActivityV2)[position]);
        TrackHelper.getInstance().track("mydebugpage_tab_click", hashMap);
        FeedbackListActivityV2.getTabHelper(this.feedbackListActivityV2).onPageSelected(position);
    }
}
