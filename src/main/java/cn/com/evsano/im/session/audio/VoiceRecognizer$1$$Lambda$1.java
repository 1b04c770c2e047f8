package cn.com.evsano.im.session.audio;

import io.reactivex.functions.Consumer;

/** Reports a failed conversion to the captured listener (VoiceRecognizer$1's result consumer). */
final class VoiceRecognizer$1$$Lambda$1 implements Consumer {
    private final VoiceRecognizer$VoiceToTextListener listener;

    VoiceRecognizer$1$$Lambda$1(VoiceRecognizer$VoiceToTextListener listener) {
        this.listener = listener;
    }

    public void accept(Object text) throws Exception {
        VoiceRecognizer$1.onConvertResult(this.listener, (String) text);
    }
}
