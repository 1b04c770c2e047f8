package cn.com.evsano.im.session.audio;

/** The voice-message recorder, one for the app (its recording is not part of this build). */
public class AudioRecordManager {
    AudioRecordManager(Object unused) {
    }

    public static AudioRecordManager getInstance() {
        return SingletonHolder.sInstance;
    }
}
