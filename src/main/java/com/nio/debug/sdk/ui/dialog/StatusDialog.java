package com.nio.debug.sdk.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

/** A feedback's state in a dialog; a tap on it closes it. */
public class StatusDialog extends Dialog {
    public StatusDialog(Context context, String status) {
        super(context);
        TextView view = new TextView(context);
        view.setText(status);
        view.setPadding(48, 48, 48, 48);
        view.setOnClickListener(new StatusDialog$$Lambda$0(this));
        setContentView(view);
    }

    void onViewClick(View view) {
        dismiss();
    }
}
