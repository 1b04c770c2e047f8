/*
 * Passes clicks on a CommonAlertDialog to the create fragment's onDialogClick, keeping both the
 * dialog and the button index so the fragment can tell which choice was made.
 */
package com.nio.community.ui.fragment;

import android.content.DialogInterface;

import cn.com.evsano.common.base.dialog.CommonAlertDialog;

final /* synthetic */ class CommunityCreateFragment$$Lambda$20 implements CommonAlertDialog.OnClickListener {
    private final CommunityCreateFragment communityCreateFragment;

    CommunityCreateFragment$$Lambda$20(CommunityCreateFragment communityCreateFragment) {
        this.communityCreateFragment = communityCreateFragment;
    }

    /**
     * The value of which is passed through untouched; onDialogClick decides what it means.
     */
    public void onClick(DialogInterface dialogInterface, int which) {
        this.communityCreateFragment.onDialogClick(dialogInterface, which);
    }
}
