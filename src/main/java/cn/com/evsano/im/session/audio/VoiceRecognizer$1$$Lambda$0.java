package cn.com.evsano.im.session.audio;

import cn.com.evsano.im.presentation.model.UIMessage;

import java.util.concurrent.Callable;

/** Converts the downloaded voice of the captured message (VoiceRecognizer$1.convertAndRecognize). */
final class VoiceRecognizer$1$$Lambda$0 implements Callable {
    private final UIMessage message;
    private final VoiceRecognizer$VoiceToTextListener listener;

    VoiceRecognizer$1$$Lambda$0(UIMessage message, VoiceRecognizer$VoiceToTextListener listener) {
        this.message = message;
        this.listener = listener;
    }

    public Object call() throws Exception {
        return VoiceRecognizer$1.convertAndRecognize(this.message, this.listener);
    }
}
