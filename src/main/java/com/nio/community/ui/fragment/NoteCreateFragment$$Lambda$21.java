package com.nio.community.ui.fragment;

import com.nio.community.editor.model.NoteDraft;

final /* synthetic */ class NoteCreateFragment$$Lambda$21 implements Runnable {
    private final NoteCreateFragment arg$1;
    private final NoteDraft arg$2;

    NoteCreateFragment$$Lambda$21(NoteCreateFragment noteCreateFragment, NoteDraft noteDraft) {
        this.arg$1 = noteCreateFragment;
        this.arg$2 = noteDraft;
    }

    /**
     * Applies the draft captured when this was created, even if a newer draft has loaded since.
     */
    public void run() {
        this.arg$1.applyDraft(this.arg$2);
    }
}
