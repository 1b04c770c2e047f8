package cn.com.evsano.im.teamtravel.trtc;

import android.os.Message;

import cn.com.evsano.im.session.audio.AudioStateMessage;

/** Not recording: a start (1) opens the microphone; 10 s before the 60 s limit the countdown (7) begins. */
class IdleState extends IAudioState {
    @Override
    void handleMessage(AudioStateMessage obj) {
        if (obj.what == 1 && startRecording()) {
            setCurrentState(recordState);
            sendEmptyMessage(2);
            Message message = Message.obtain();
            message.what = 7;
            message.obj = 10;
            getHandler().sendMessageDelayed(message, 50_000L);
        }
    }
}
