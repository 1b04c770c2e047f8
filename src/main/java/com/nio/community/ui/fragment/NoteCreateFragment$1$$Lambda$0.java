/*
 * Bridges an alert-dialog click back to the note create fragment's inner listener
 * NoteCreateFragment$1, passing the View captured at creation along with the dialog and the button
 * index.
 */
package com.nio.community.ui.fragment;

import android.content.DialogInterface;
import android.view.View;

import cn.com.evsano.common.base.dialog.CommonAlertDialog;

final /* synthetic */ class NoteCreateFragment$1$$Lambda$0 implements CommonAlertDialog.OnClickListener {
    private final NoteCreateFragment$1 listener;
    /**
     * Fixed per listener, so onDialogClick receives the same view on every click.
     */
    private final View view;

    NoteCreateFragment$1$$Lambda$0(NoteCreateFragment$1 listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        this.listener.onDialogClick(this.view, dialogInterface, which);
    }
}
