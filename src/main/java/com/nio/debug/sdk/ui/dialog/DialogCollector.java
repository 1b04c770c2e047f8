package com.nio.debug.sdk.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.nio.debug.sdk.R;

/** The feedback screens' dialogs. */
public final class DialogCollector {
    private DialogCollector() {
    }

    /** Leaving an unsent feedback: keep it as a draft and leave, or drop it and leave. */
    public static void showExitDialog(Activity activity, View.OnClickListener onKeep, View.OnClickListener onDrop) {
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage(R.string.debug_feedback_exit_message)
                .setNegativeButton(R.string.debug_feedback_exit_drop, null)
                .setPositiveButton(R.string.debug_feedback_exit_keep, null).create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            dialog.dismiss();
            onKeep.onClick(v);
        });
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> {
            dialog.dismiss();
            onDrop.onClick(v);
        });
    }
}
