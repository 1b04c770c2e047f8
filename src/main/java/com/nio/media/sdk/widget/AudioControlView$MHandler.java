/*
 * Handles message 1 by notifying the view's record-start listener, if one is set, and then calling
 * time() on the view. The view is held through a weak reference, so messages that arrive after it
 * has been collected do nothing.
 */
package com.nio.media.sdk.widget;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class MHandler extends Handler {
    private WeakReference<AudioControlView> weakReference = null;

    public MHandler(AudioControlView audioControlView) {
        this.weakReference = new WeakReference<>(audioControlView);
    }

    @Override // android.os.Handler
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // Both checks guard against a handler that outlives its view. All other message codes are
        // ignored.
        if (this.weakReference != null && this.weakReference.get() != null) {
            AudioControlView audioControlView = this.weakReference.get();
            int i = message.what;
            if (i == 1) {
                if (audioControlView.recordButtonClickListener != null) {
                    audioControlView.recordButtonClickListener.onRecordStartClick();
                }
                // Runs even when no listener is set.
                audioControlView.time();
            }
        }
    }
}
