/*
 * Click listener for a TransferChargerDialogFragment confirm action: it reads the fragment's
 * listener through the static getListener accessor and calls onConfirm only when one is set.
 */
package com.nio.pe.oss.mypowerhome.library.view;

import android.view.View;

class TransferChargerDialogFragment$2 implements View.OnClickListener {
    final TransferChargerDialogFragment dialogFragment;

    TransferChargerDialogFragment$2(TransferChargerDialogFragment transferChargerDialogFragment) {
        this.dialogFragment = transferChargerDialogFragment;
    }

    @Override
    public void onClick(View view) {
        if(TransferChargerDialogFragment.getListener(this.dialogFragment) != null) {
            TransferChargerDialogFragment.getListener(this.dialogFragment).onConfirm();
        }
    }
}
