/*
 * Captures a voice message and its listener so the download-and-recognize step can be passed
 * around as a Callable, and call returns whatever VoiceRecognizer.downloadAndRecognize returns.
 */
package cn.com.evsano.im.session.audio;

import cn.com.evsano.im.presentation.model.UIMessage;

import java.util.concurrent.Callable;

/**
 * Callable that runs VoiceRecognizer.downloadAndRecognize with the captured message and listener.
 */
final /* synthetic */ class VoiceRecognizer$$Lambda$0 implements Callable {
    private final UIMessage message;
    private final VoiceRecognizer$VoiceToTextListener voiceToTextListener;

    VoiceRecognizer$$Lambda$0(UIMessage message, VoiceRecognizer$VoiceToTextListener voiceToTextListener) {
        this.message = message;
        this.voiceToTextListener = voiceToTextListener;
    }

    public Object call() {
        return VoiceRecognizer.downloadAndRecognize(this.message, this.voiceToTextListener);
    }
}
