/*
 * Sends stream errors to the note create fragment's handleError, together with a publishing flag
 * fixed at construction.
 */
package com.nio.community.ui.fragment;

import io.reactivex.functions.Consumer;

final /* synthetic */ class NoteCreateFragment$$Lambda$18 implements Consumer {
    private final NoteCreateFragment noteCreateFragment;
    /**
     * Set once per consumer, so both flag values need separate instances.
     */
    private final boolean publishing;

    NoteCreateFragment$$Lambda$18(NoteCreateFragment noteCreateFragment, boolean publishing) {
        this.noteCreateFragment = noteCreateFragment;
        this.publishing = publishing;
    }

    public void accept(Object error) {
        // The flag comes before the cast Throwable, matching handleError's parameter order.
        this.noteCreateFragment.handleError(this.publishing, (Throwable) error);
    }
}
