/*
 * Supplies one shared, stateless click listener for common alert dialogs. It forwards the dialog
 * and the button index to the service-detail fragment's static onDialogClick.
 */
package cn.com.evsano.okpower.ui;

import android.content.DialogInterface;

import cn.com.evsano.common.base.dialog.CommonAlertDialog;

final class OkPowerServiceDetailFragment$$Lambda$14 implements CommonAlertDialog.OnClickListener {
    static final CommonAlertDialog.OnClickListener INSTANCE = new OkPowerServiceDetailFragment$$Lambda$14();

    private OkPowerServiceDetailFragment$$Lambda$14() {
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        OkPowerServiceDetailFragment.onDialogClick(dialogInterface, which);
    }
}
