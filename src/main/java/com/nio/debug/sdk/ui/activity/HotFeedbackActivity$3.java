/*
 * Keeps the hot feedback tabs in step with the ViewPager. Scroll state and offsets go straight to
 * the activity's tab helper. On selection it logs a tab-click analytics event, taking the title
 * from the tab list captured at construction. It then updates the tab helper and tells the tab
 * data which tab is now selected.
 */
package com.nio.debug.sdk.ui.activity;

import androidx.viewpager.widget.ViewPager;

import com.nio.debug.sdk.data.bean.RecommendTabBean;
import com.nio.debug.sdk.utils.TrackHelper;

import java.util.HashMap;
import java.util.List;

class HotFeedbackActivity$3 implements ViewPager.OnPageChangeListener {
    final /* synthetic */ HotFeedbackActivity hotFeedbackActivity;
    /**
     * Tab list captured when the listener is built; later changes to the activity's tabs show up
     * here only if they modify this same list object.
     */
    final /* synthetic */ List tabList;

    HotFeedbackActivity$3(HotFeedbackActivity hotFeedbackActivity, List tabList) {
        this.hotFeedbackActivity = hotFeedbackActivity;
        this.tabList = tabList;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        HotFeedbackActivity.getTabHelper(this.hotFeedbackActivity).onScrollStateChanged(state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        HotFeedbackActivity.getTabHelper(this.hotFeedbackActivity).onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        HashMap hashMap = new HashMap();
        // Index position must be valid in the captured list, so it must have as many entries as there are
        // pages.
        hashMap.put("tab", ((RecommendTabBean) this.tabList.get(position)).getTitle());
        TrackHelper.getInstance().track("debugpage_tab_click", hashMap);
        HotFeedbackActivity.getTabHelper(this.hotFeedbackActivity).onPageSelected(position);
        HotFeedbackActivity.getTabData(this.hotFeedbackActivity).selectTab(position);
    }
}
