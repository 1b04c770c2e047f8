package cn.com.evsano.im.session.audio;

import cn.com.evsano.im.presentation.model.UIMessage;

import java.util.concurrent.Callable;

/**
 * Callable that runs VoiceRecognizer's voiceToText body with the captured message and listener.
 */
final /* synthetic */ class VoiceRecognizer$$Lambda$0 implements Callable {
    private final UIMessage arg$1;
    private final VoiceRecognizer$VoiceToTextListener arg$2;

    VoiceRecognizer$$Lambda$0(UIMessage uIMessage, VoiceRecognizer$VoiceToTextListener voiceToTextListener) {
        this.arg$1 = uIMessage;
        this.arg$2 = voiceToTextListener;
    }

    public Object call() {
        return VoiceRecognizer._lambda$voiceToText$0$VoiceRecognizer(this.arg$1, this.arg$2);
    }
}
