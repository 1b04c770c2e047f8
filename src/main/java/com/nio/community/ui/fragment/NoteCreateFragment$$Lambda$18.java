package com.nio.community.ui.fragment;

import io.reactivex.functions.Consumer;

final /* synthetic */ class NoteCreateFragment$$Lambda$18 implements Consumer {
    private final NoteCreateFragment arg$1;
    private final boolean arg$2;

    /**
     * The flag is captured at subscribe time and passed with each error to handleError.
     */
    NoteCreateFragment$$Lambda$18(NoteCreateFragment noteCreateFragment, boolean z) {
        this.arg$1 = noteCreateFragment;
        this.arg$2 = z;
    }

    public void accept(Object obj) {
        this.arg$1.handleError(this.arg$2, (Throwable) obj);
    }
}
