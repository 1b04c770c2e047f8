package com.nio.community.ui.fragment;

import android.content.DialogInterface;

import cn.com.evsano.common.base.dialog.CommonAlertDialog;

final /* synthetic */ class CommunityCreateFragment$$Lambda$20 implements CommonAlertDialog.OnClickListener {
    private final CommunityCreateFragment arg$1;

    CommunityCreateFragment$$Lambda$20(CommunityCreateFragment communityCreateFragment) {
        this.arg$1 = communityCreateFragment;
    }

    /**
     * Passes the dialog and pressed button index through unchanged, so onDialogClick alone decides
     * what each button does.
     */
    public void onClick(DialogInterface dialogInterface, int i) {
        this.arg$1.onDialogClick(dialogInterface, i);
    }
}
