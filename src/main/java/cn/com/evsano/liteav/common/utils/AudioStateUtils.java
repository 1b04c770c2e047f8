package cn.com.evsano.liteav.common.utils;

import android.content.Context;
import android.media.AudioManager;

/**
 * The audio focus of recording: requestFocus() takes it (other players pause), abandonFocus() gives it back; a
 * screen registered with register(listener) hears onFocusLost() when another app takes the focus and
 * onFocusRegained() when it returns.
 */
public final class AudioStateUtils {

    public interface OnAudioStateChangeListener {
        void onFocusLost();

        void onFocusRegained();
    }

    private static OnAudioStateChangeListener listener;
    private static AudioManager audioManager;
    private static final AudioManager.OnAudioFocusChangeListener FOCUS_LISTENER = AudioStateUtils::onFocusChange;

    private AudioStateUtils() {
    }

    public static void register(OnAudioStateChangeListener stateListener) {
        listener = stateListener;
        if (stateListener instanceof Context) {
            audioManager = (AudioManager) ((Context) stateListener).getApplicationContext()
                    .getSystemService(Context.AUDIO_SERVICE);
        }
    }

    @SuppressWarnings("deprecation")
    public static void requestFocus() {
        if (audioManager != null) {
            audioManager.requestAudioFocus(FOCUS_LISTENER, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
    }

    @SuppressWarnings("deprecation")
    public static void abandonFocus() {
        if (audioManager != null) {
            audioManager.abandonAudioFocus(FOCUS_LISTENER);
        }
    }

    private static void onFocusChange(int change) {
        if (listener == null) {
            return;
        }
        if (change < 0) {
            listener.onFocusLost();
        } else {
            listener.onFocusRegained();
        }
    }
}
