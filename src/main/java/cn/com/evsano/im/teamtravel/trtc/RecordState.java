package cn.com.evsano.im.teamtravel.trtc;

import android.os.Message;

import cn.com.evsano.im.session.audio.AudioStateMessage;

/** Recording: release sends the clip, abort drops it, a slide away may cancel, the countdown ends it at 60 s. */
class RecordState extends IAudioState {
    @Override
    void handleMessage(AudioStateMessage obj) {
        switch (obj.what) {
            case 3:
                setCurrentState(cancelState);
                break;
            case 5:
                cancelPendingRecord();
                finishRecording();
                setCurrentState(idleState);
                break;
            case 6:
                cancelPendingRecord();
                stopRecording();
                releaseRecorder();
                cleanUp();
                setCurrentState(idleState);
                break;
            case 7:
            case 8:
                int countdown = (Integer) obj.obj;
                if (countdown > 0) {
                    Message message = Message.obtain();
                    message.what = 8;
                    message.obj = countdown - 1;
                    getHandler().sendMessageDelayed(message, 1000L);
                } else {
                    if (getTimeoutListener() != null) {
                        getTimeoutListener().onTimeout();
                    }
                    finishRecording();
                    setCurrentState(idleState);
                }
                break;
            default:
                break;
        }
    }
}
