/*
 * Callbacks an audio view uses to report playback start, stop and completion, plus delete and
 * re-record requests.
 */
package com.nio.debug.sdk.ui.views;

public interface CusAudioPlayView$OnAudioPlayListener {
    void onPlayStart();

    void onPlayStop();

    void onPlayComplete();

    void onDelete();

    void onReRecord();
}
