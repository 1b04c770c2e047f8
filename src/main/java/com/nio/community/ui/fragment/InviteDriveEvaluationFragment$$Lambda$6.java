/*
 * A stateless RxJava error consumer that passes each Throwable to InviteDriveEvaluationFragment's
 * static handleError; one shared INSTANCE is reused.
 */
package com.nio.community.ui.fragment;

import io.reactivex.functions.Consumer;

final /* synthetic */ class InviteDriveEvaluationFragment$$Lambda$6 implements Consumer {
    static final Consumer INSTANCE = new InviteDriveEvaluationFragment$$Lambda$6();

    private InviteDriveEvaluationFragment$$Lambda$6() {
    }

    public void accept(Object error) {
        InviteDriveEvaluationFragment.handleError((Throwable) error);
    }
}
