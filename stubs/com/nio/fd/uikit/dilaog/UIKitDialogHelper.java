package com.nio.fd.uikit.dilaog;

import android.app.Dialog;
import android.view.View;

/** Stand-in for the feedback UI kit's dialog holder (the kit is not served here): the shown dialog. */
public class UIKitDialogHelper {
    private final Dialog dialog;

    UIKitDialogHelper(Dialog dialog) {
        this.dialog = dialog;
    }

    public Dialog getDialog() {
        return dialog;
    }

    /** A click on one of the dialog's buttons. */
    public interface OnDialogClick {
        void onClick(View v);
    }
}
