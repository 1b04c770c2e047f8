package com.nio.debug.sdk.ui.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.nio.debug.sdk.data.bean.RecommendTabBean;

/**
 * Pager adapter whose pages come from the activity's fragment list and whose titles come from its
 * tab data.
 */
class HotFeedbackActivity$ViewPagerAdapter extends FragmentPagerAdapter {
    final /* synthetic */ HotFeedbackActivity this$0;

    public HotFeedbackActivity$ViewPagerAdapter(HotFeedbackActivity hotFeedbackActivity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.this$0 = hotFeedbackActivity;
    }

    @Override
    public Fragment getItem(int i) {
        // No null check here; the pager only asks for i below getCount, which is 0 while the list
        // is null.
        return (Fragment) HotFeedbackActivity.getFragments(this.this$0).get(i);
    }

    @Override
    public int getCount() {
        // A null fragment list counts as zero pages instead of failing.
        return HotFeedbackActivity.getFragments(this.this$0) != null ? HotFeedbackActivity.getFragments(this.this$0).size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        // Titles are read by the same index as fragments, so the tab list must stay aligned with
        // the fragments.
        return ((RecommendTabBean) HotFeedbackActivity.getTabData(this.this$0).getList().get(i)).getTitle();
    }
}
