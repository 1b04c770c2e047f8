/*
 * Answers a click in a common alert dialog by calling the activity's static onConfirmClicked with
 * the stored activity. The dialog and the button index are not used.
 */
package cn.com.evsano.okpower.ui;

import android.content.DialogInterface;

import cn.com.evsano.common.base.dialog.CommonAlertDialog;

class OkPowerAddEntrustActivity$1 implements CommonAlertDialog.OnClickListener {
    final OkPowerAddEntrustActivity activity;

    OkPowerAddEntrustActivity$1(OkPowerAddEntrustActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        OkPowerAddEntrustActivity.onConfirmClicked(this.activity);
    }
}
