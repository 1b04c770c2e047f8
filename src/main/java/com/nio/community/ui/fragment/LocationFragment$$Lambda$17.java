/*
 * Routes an alert-dialog click to LocationFragment's static onDialogClick, carrying the Activity
 * captured at creation rather than a fragment reference.
 */
package com.nio.community.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;

import cn.com.evsano.common.base.dialog.CommonAlertDialog;

final /* synthetic */ class LocationFragment$$Lambda$17 implements CommonAlertDialog.OnClickListener {
    /**
     * Held strongly, so the Activity stays reachable while this listener lives.
     */
    private final Activity activity;

    LocationFragment$$Lambda$17(Activity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        LocationFragment.onDialogClick(this.activity, dialogInterface, which);
    }
}
