/*
 * Forwards each click to the fragment's onReplyClick and then reports the clicked view to the
 * analytics helper, so the reply action runs before tracking.
 */
package com.nio.comment.ui.fragment;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class CommentListFragmentClickListener implements View.OnClickListener {
    private final CommentListFragment fragment;

    CommentListFragmentClickListener(CommentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        fragment.onReplyClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
