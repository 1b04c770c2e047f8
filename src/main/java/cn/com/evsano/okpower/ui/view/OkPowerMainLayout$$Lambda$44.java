/*
 * Shared listener with no state that forwards the dialog and the pressed button id to the static
 * OkPowerMainLayout.onAlertCancel; no layout instance is referenced.
 */
package cn.com.evsano.okpower.ui.view;

import android.content.DialogInterface;

import cn.com.evsano.common.base.dialog.CommonAlertDialog;

final class OkPowerMainLayout$$Lambda$44 implements CommonAlertDialog.OnClickListener {
    static final CommonAlertDialog.OnClickListener INSTANCE = new OkPowerMainLayout$$Lambda$44();

    private OkPowerMainLayout$$Lambda$44() {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        OkPowerMainLayout.onAlertCancel(dialogInterface, which);
    }
}
