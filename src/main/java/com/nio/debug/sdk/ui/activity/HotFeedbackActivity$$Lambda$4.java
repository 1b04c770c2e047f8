/*
 * Single shared listener that, when the pull-left load-more layout signals onNoticeGo, calls the
 * activity's static goToNotice; it holds no state, so one instance can be reused.
 */
package com.nio.debug.sdk.ui.activity;

import com.nio.debug.sdk.ui.views.PullLeftLoadMoreLayout;

final /* synthetic */ class HotFeedbackActivity$$Lambda$4 implements PullLeftLoadMoreLayout.OnNoticeGoListener {
    static final PullLeftLoadMoreLayout.OnNoticeGoListener INSTANCE = new HotFeedbackActivity$$Lambda$4();

    private HotFeedbackActivity$$Lambda$4() {
    }

    @Override
    public void onNoticeGo() {
        HotFeedbackActivity.goToNotice();
    }
}
