package com.nio.invoicelibrary.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/** A confirm dialog, shown as it is made (by default: call the service phone); confirm goes to the listener. */
public class CallPhoneDialog {
    private final AlertDialog dialog;
    private View.OnClickListener confirmListener;

    public CallPhoneDialog(Activity activity) {
        this(activity, "拨打客服电话？", "取消", "呼叫");
    }

    public CallPhoneDialog(Activity activity, String content, String cancel, String ok) {
        dialog = new AlertDialog.Builder(activity).setMessage(content).setNegativeButton(cancel, null)
                .setPositiveButton(ok, null).show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onClick(v);
            } else {
                dialog.dismiss();
            }
        });
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        confirmListener = listener;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
