/*
 * Runnable that calls runDelayedAction on the fragment it was built with, and holds that fragment
 * strongly until the runnable is dropped.
 */
package com.nio.media.sdk.ui.fragment;

final class RecordVideoFragment$$Lambda$1 implements Runnable {
    private final RecordVideoFragment fragment;

    RecordVideoFragment$$Lambda$1(RecordVideoFragment recordVideoFragment) {
        this.fragment = recordVideoFragment;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.fragment.runDelayedAction();
    }
}
