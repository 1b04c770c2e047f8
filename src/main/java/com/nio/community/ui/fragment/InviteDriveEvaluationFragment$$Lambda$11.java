/*
 * Forwards each AtSuggestion from an androidx Observer to the invite evaluation fragment's
 * onAtSuggestion, casting the changed value before the call.
 */
package com.nio.community.ui.fragment;

import androidx.lifecycle.Observer;

import com.nio.community.common.model.AtSuggestion;

final /* synthetic */ class InviteDriveEvaluationFragment$$Lambda$11 implements Observer {
    private final InviteDriveEvaluationFragment inviteDriveEvaluationFragment;

    InviteDriveEvaluationFragment$$Lambda$11(InviteDriveEvaluationFragment inviteDriveEvaluationFragment) {
        this.inviteDriveEvaluationFragment = inviteDriveEvaluationFragment;
    }

    /**
     * A null value passes the cast and reaches onAtSuggestion as null.
     */
    public void onChanged(Object suggestion) {
        this.inviteDriveEvaluationFragment.onAtSuggestion((AtSuggestion) suggestion);
    }
}
