/*
 * Wraps a pending applyDraft call as a Runnable, binding the note create fragment and the
 * NoteDraft at construction so the draft is applied on whatever thread later runs it.
 */
package com.nio.community.ui.fragment;

import com.nio.community.editor.model.NoteDraft;

final /* synthetic */ class NoteCreateFragment$$Lambda$21 implements Runnable {
    private final NoteCreateFragment noteCreateFragment;
    /**
     * The reference is captured here, so run applies this draft.
     */
    private final NoteDraft noteDraft;

    NoteCreateFragment$$Lambda$21(NoteCreateFragment noteCreateFragment, NoteDraft noteDraft) {
        this.noteCreateFragment = noteCreateFragment;
        this.noteDraft = noteDraft;
    }

    public void run() {
        this.noteCreateFragment.applyDraft(this.noteDraft);
    }
}
