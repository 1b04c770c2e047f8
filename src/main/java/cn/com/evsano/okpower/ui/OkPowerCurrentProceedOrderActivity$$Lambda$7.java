/*
 * Adapts the update dialog's click callback to the current-order activity. It passes the dialog
 * and the clicked Integer unchanged to onUpdateDialogClick on the activity stored at construction.
 */
package cn.com.evsano.okpower.ui;

import cn.com.evsano.update.ui.wiget.UpdateDialog;
import cn.com.evsano.update.ui.wiget.UpdateDialog;

final class OkPowerCurrentProceedOrderActivity$$Lambda$7 implements UpdateDialog.OnClickListener {
    private final OkPowerCurrentProceedOrderActivity activity;

    OkPowerCurrentProceedOrderActivity$$Lambda$7(OkPowerCurrentProceedOrderActivity activity) {
        this.activity = activity;
    }

    public void onClick(UpdateDialog updateDialog, Integer num) {
        this.activity.onUpdateDialogClick(updateDialog, num);
    }
}
