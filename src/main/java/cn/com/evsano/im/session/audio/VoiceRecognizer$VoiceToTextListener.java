package cn.com.evsano.im.session.audio;

/** The text of a voice message, or why there is none. */
public interface VoiceRecognizer$VoiceToTextListener {
    void onSuccess(String text);

    void onError(int code, String msg);
}
