/*
 * Forwards each batch of exposed list views, together with the owning FindCommunityGroupFragment,
 * to its static reportExposure method; exposure resets are ignored.
 */
package cn.com.evsano.user.app.communitygroup.fragment;

import com.nio.statistics.helper.RecycleViewExpoCallBack;

import java.util.concurrent.CopyOnWriteArrayList;

class FindCommunityGroupFragment$3 implements RecycleViewExpoCallBack {
    final FindCommunityGroupFragment fragment;

    FindCommunityGroupFragment$3(FindCommunityGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewsExposed(CopyOnWriteArrayList exposedViews) {
        FindCommunityGroupFragment.reportExposure(fragment, exposedViews);
    }

    @Override
    public void onExpoReset() {
    }
}
