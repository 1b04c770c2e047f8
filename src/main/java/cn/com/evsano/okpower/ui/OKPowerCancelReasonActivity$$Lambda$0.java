/*
 * Connects the loading view's refresh request to the cancel-reason activity, so each refresh
 * reruns loadData on the activity stored at construction.
 */
package cn.com.evsano.okpower.ui;

import cn.com.evsano.common.base.views.loadingview.LoadingView;

final class OKPowerCancelReasonActivity$$Lambda$0 implements LoadingView.OnRefreshListener {
    private final OKPowerCancelReasonActivity activity;

    OKPowerCancelReasonActivity$$Lambda$0(OKPowerCancelReasonActivity activity) {
        this.activity = activity;
    }

    public void refresh() {
        this.activity.loadData();
    }
}
