package com.nio.vomconfuisdk.feature.dialog;

import android.view.LayoutInflater;
import android.widget.TextView;

import com.nio.vomconfuisdk.nio.R;
import com.nio.vomuicore.base.BDialog;
import com.nio.vomuicore.view.picker.view.DialogBuilder;

/** Asks whether to keep the car information chosen; "other" closes it and lets the listener choose again. */
public class ChooseCarInfoDialog extends BDialog {
    public interface OnChooseListener {
        void onOtherListener();
    }

    private final OnChooseListener listener;

    public ChooseCarInfoDialog(DialogBuilder builder, String message, OnChooseListener listener) {
        super(builder);
        this.listener = listener;
        android.view.View view = LayoutInflater.from(context).inflate(R.layout.conf_dialog_key_view, contentContainer, true);
        ((TextView) view.findViewById(R.id.tvHeadLine)).setText(message);
        view.findViewById(R.id.btn_sure).setOnClickListener(new ChooseCarInfoDialog$2(this));
    }

    static OnChooseListener _access$000(ChooseCarInfoDialog dialog) {
        return dialog.listener;
    }
}
