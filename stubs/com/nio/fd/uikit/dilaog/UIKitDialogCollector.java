package com.nio.fd.uikit.dilaog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

/**
 * Stand-in for the feedback UI kit's dialogs (the kit is not served here): a plain confirm dialog with a cancel
 * and a confirm button; cancel closes it and calls its handler, confirm calls its handler.
 */
public final class UIKitDialogCollector {
    private UIKitDialogCollector() {
    }

    public static UIKitDialogHelper createConfirmDialog(Context context, String message, String cancel, String confirm,
                                                        UIKitDialogHelper.OnDialogClick onCancel, UIKitDialogHelper.OnDialogClick onConfirm) {
        AlertDialog dialog = new AlertDialog.Builder(context).setMessage(message)
                .setNegativeButton(cancel, null).setPositiveButton(confirm, null).create();
        dialog.show();
        Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        negative.setOnClickListener(v -> {
            dialog.dismiss();
            onCancel.onClick(v);
        });
        Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positive.setOnClickListener(onConfirm::onClick);
        return new UIKitDialogHelper(dialog);
    }

    /** A message with one button, which calls its handler. */
    public static AlertDialog showAlertDialog(Context context, String message, String button, UIKitDialogHelper.OnDialogClick onClick) {
        AlertDialog dialog = new AlertDialog.Builder(context).setMessage(message).setPositiveButton(button, null).create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(onClick::onClick);
        return dialog;
    }
}
