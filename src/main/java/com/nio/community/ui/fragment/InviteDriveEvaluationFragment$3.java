/*
 * Observes the invite report request. Subscribing registers the disposable with the fragment and
 * shows loading. A result goes to onReportSuccess, a service error shows the server's message, and
 * any other failure calls onReportFailed.
 */
package com.nio.community.ui.fragment;

import cn.com.evsano.base.model.BaseModel;
import cn.com.evsano.data.api.rx2.ExceptionObserver;

import com.nio.community.common.model.InviteReportSuccessBean;

import io.reactivex.disposables.Disposable;

class InviteDriveEvaluationFragment$3 extends ExceptionObserver<InviteReportSuccessBean> {
    final /* synthetic */ InviteDriveEvaluationFragment inviteDriveEvaluationFragment;

    InviteDriveEvaluationFragment$3(InviteDriveEvaluationFragment inviteDriveEvaluationFragment) {
        this.inviteDriveEvaluationFragment = inviteDriveEvaluationFragment;
    }

    /**
     * onNext delegates here, and the bean goes straight to the fragment's onReportSuccess.
     */
    public void handleReportSuccess(InviteReportSuccessBean inviteReportSuccessBean) {
        InviteDriveEvaluationFragment.onReportSuccess(this.inviteDriveEvaluationFragment, inviteReportSuccessBean);
    }

    public void onNext(InviteReportSuccessBean inviteReportSuccessBean) {
        handleReportSuccess(inviteReportSuccessBean);
    }

    /**
     * Only errorMessage is used; errorCode, errorName and baseModel are ignored.
     */
    public void onServiceError(int errorCode, String errorName, String errorMessage, BaseModel<?> baseModel) {
        InviteDriveEvaluationFragment.showErrorMessage(this.inviteDriveEvaluationFragment, errorMessage);
    }

    /**
     * The throwable is dropped, so the fragment learns only that the report failed.
     */
    public void onOtherError(Throwable th) {
        InviteDriveEvaluationFragment.onReportFailed(this.inviteDriveEvaluationFragment);
    }

    /**
     * The disposable is tracked only when the fragment has a disposables holder, but loading is
     * shown either way.
     */
    public void onSubscribe(Disposable disposable) {
        if (InviteDriveEvaluationFragment.getDisposables(this.inviteDriveEvaluationFragment) != null) {
            InviteDriveEvaluationFragment.getDisposables(this.inviteDriveEvaluationFragment).addDisposable(disposable);
        }
        this.inviteDriveEvaluationFragment.showLoading();
    }
}
