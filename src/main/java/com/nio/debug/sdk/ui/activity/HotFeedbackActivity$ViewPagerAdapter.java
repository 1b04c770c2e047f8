/*
 * Supplies the hot feedback ViewPager with its pages: fragments come from the activity's fragment
 * list, the page count from that list's size, and page titles from the activity's tab data, so the
 * two lists must line up by position.
 */
package com.nio.debug.sdk.ui.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.nio.debug.sdk.data.bean.RecommendTabBean;

class HotFeedbackActivity$ViewPagerAdapter extends FragmentPagerAdapter {
    final /* synthetic */ HotFeedbackActivity hotFeedbackActivity;

    public HotFeedbackActivity$ViewPagerAdapter(HotFeedbackActivity hotFeedbackActivity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.hotFeedbackActivity = hotFeedbackActivity;
    }

    @Override
    public Fragment getItem(int position) {
        // No null check here; the pager only asks for positions below getCount, which is 0 while the list
        // is null.
        return (Fragment) HotFeedbackActivity.getFragments(this.hotFeedbackActivity).get(position);
    }

    @Override
    public int getCount() {
        return HotFeedbackActivity.getFragments(this.hotFeedbackActivity) != null ? HotFeedbackActivity.getFragments(this.hotFeedbackActivity).size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles come from a different list than the fragments, so that list needs an entry for
        // every position below getCount.
        return ((RecommendTabBean) HotFeedbackActivity.getTabData(this.hotFeedbackActivity).getList().get(position)).getTitle();
    }
}
