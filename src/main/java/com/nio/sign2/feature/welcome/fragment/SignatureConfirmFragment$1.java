/*
 * Right-button handler for the confirm dialog.
 */
package com.nio.sign2.feature.welcome.fragment;

import com.nio.vomuicore.view.dialog.CommonAlertDialog;

class SignatureConfirmFragment$1 implements CommonAlertDialog.OnRightClickListener {
    final SignatureConfirmFragment fragment;

    SignatureConfirmFragment$1(SignatureConfirmFragment signatureConfirmFragment) {
        this.fragment = signatureConfirmFragment;
    }

    /**
     * Dismisses the dialog first, then passes the fragment's current signature to the presenter's
     * confirmSignature.
     */
    public void onRightClick() {
        SignatureConfirmFragment.getConfirmDialog(this.fragment).dismissMoment();
        SignatureConfirmFragment.getPresenter(this.fragment).confirmSignature(SignatureConfirmFragment.getSignature(this.fragment));
    }
}
