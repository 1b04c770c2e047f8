package com.nio.community.ui.fragment;

import android.content.DialogInterface;
import android.view.View;

import cn.com.evsano.common.base.dialog.CommonAlertDialog;

final /* synthetic */ class NoteCreateFragment$1$$Lambda$0 implements CommonAlertDialog.OnClickListener {
    private final NoteCreateFragment$1 arg$1;
    private final View arg$2;

    NoteCreateFragment$1$$Lambda$0(NoteCreateFragment$1 listener, View view) {
        this.arg$1 = listener;
        this.arg$2 = view;
    }

    /**
     * Passes along the View captured when the dialog was built, so onDialogClick knows which view
     * it concerns.
     */
    public void onClick(DialogInterface dialogInterface, int i) {
        this.arg$1.onDialogClick(this.arg$2, dialogInterface, i);
    }
}
