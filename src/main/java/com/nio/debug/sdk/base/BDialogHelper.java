package com.nio.debug.sdk.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/** A confirm dialog: its confirm button goes to the given click, then the dialog closes. */
public class BDialogHelper {
    public static AlertDialog showConfirm(Context context, String message, OnDialogClick click) {
        AlertDialog dialog = new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).setNegativeButton(android.R.string.cancel, null).show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            dialog.dismiss();
            click.onClick(v);
        });
        return dialog;
    }

    public interface OnDialogClick {
        void onClick(View view);
    }
}
