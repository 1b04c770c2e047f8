package cn.com.evsano.im.teamtravel.trtc;

import android.os.Handler;

import cn.com.evsano.im.session.audio.AudioStateMessage;

/**
 * One state of the team's push-to-talk recorder. Events: 1 start, 2 recording, 3 will cancel, 4 continue,
 * 5 release (send), 6 abort, 7 time running out (obj = seconds left), 8 countdown tick.
 */
abstract class IAudioState {
    static IAudioState idleState;
    static IAudioState recordState;
    static IAudioState cancelState;

    abstract void handleMessage(AudioStateMessage obj);

    void enter() {
    }

    private TeamupAudioRecordManager manager() {
        return TeamupAudioRecordManager.getInstance();
    }

    void setCurrentState(IAudioState state) {
        manager().currentState = state;
    }

    void sendEmptyMessage(int what) {
        manager().sendEmptyMessage(what);
    }

    Handler getHandler() {
        return manager().getHandler();
    }

    boolean startRecording() {
        return manager().startRecording();
    }

    void stopRecording() {
        manager().stopRecording();
    }

    void releaseRecorder() {
        manager().releaseRecorder();
    }

    void finishRecording() {
        manager().finishRecording();
    }

    void cleanUp() {
        manager().cleanUp();
    }

    void cancelPendingRecord() {
        getHandler().removeMessages(7);
        getHandler().removeMessages(8);
    }

    boolean isRecordingActive() {
        return manager().isRecordingActive();
    }

    TeamupAudioRecordManager.TimeoutListener getTimeoutListener() {
        return manager().getTimeoutListener();
    }
}
