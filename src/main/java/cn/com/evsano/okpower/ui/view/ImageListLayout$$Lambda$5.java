/*
 * Shared listener with no state that forwards the dialog and the pressed button id straight to the
 * static ImageListLayout.onDialogButtonClick; it holds no reference to any layout instance.
 */
package cn.com.evsano.okpower.ui.view;

import android.content.DialogInterface;

import cn.com.evsano.common.base.dialog.CommonAlertDialog;

final class ImageListLayout$$Lambda$5 implements CommonAlertDialog.OnClickListener {
    static final CommonAlertDialog.OnClickListener INSTANCE = new ImageListLayout$$Lambda$5();

    private ImageListLayout$$Lambda$5() {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        ImageListLayout.onDialogButtonClick(dialogInterface, which);
    }
}
