package com.nio.vomconfuisdk.feature.dialog;

import android.view.View;

import com.nio.vomuicore.view.picker.view.DialogBuilder;

import io.reactivex.disposables.CompositeDisposable;

/** The option dialog as opened from the interior dialog: confirm goes back to it and reports whether the selection changed. */
public class ConfDialogForInteriorDialog extends ConfDialog {
    public ConfDialogForInteriorDialog(DialogBuilder builder, IOnSureClick click, CompositeDisposable disposable) {
        super(builder, click, disposable);
        rootView.findViewById(com.nio.vomconfuisdk.nio.R.id.btn_sure).setOnClickListener(new ConfDialogForInteriorDialog$$Lambda$1(this));
    }

    final void onConfirmClick(View view) {
        isNeedDismissBack = true;
        dismiss();
    }
}
