package com.nio.community.ui.fragment;

import android.content.DialogInterface;
import android.view.View;

import cn.com.evsano.common.base.dialog.CommonAlertDialog;

import com.nio.community.R;

/** The close button: with nothing written the screen closes; else a dialog asks whether to keep the note as a draft. */
class NoteCreateFragment$1 implements View.OnClickListener {
    final NoteCreateFragment fragment;

    NoteCreateFragment$1(NoteCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.isBlank()) {
            fragment.requireActivity().finish();
            return;
        }
        new CommonAlertDialog.Builder(view.getContext()).setMessage(view.getContext().getString(R.string.community_create_keep_draft))
                .setPositiveButton(R.string.community_create_keep, new NoteCreateFragment$1$$Lambda$0(this, view))
                .setNegativeButton(R.string.community_create_drop, new NoteCreateFragment$1$$Lambda$0(this, view))
                .create().show();
    }

    /** Keeps the note as the draft or drops it, then closes the screen. */
    void onDialogClick(View view, DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.keepDraft(which == DialogInterface.BUTTON_POSITIVE);
        fragment.requireActivity().finish();
    }
}
