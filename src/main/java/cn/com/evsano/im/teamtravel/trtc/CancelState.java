/*
 * Audio-recording state that reacts to messages by their what code. Codes 5 and 6 end the
 * recording and return to idle. Code 4 goes back to the record state and resends code 2. Code 7
 * drives a countdown that either schedules code 8 one second later or, at zero, finishes the
 * timeout and returns to idle.
 */
package cn.com.evsano.im.teamtravel.trtc;

import android.os.Message;

import cn.com.evsano.im.session.audio.AudioStateMessage;

import timber.log.Timber;

class CancelState extends IAudioState {

    @Override
    public void handleMessage(AudioStateMessage obj) {
        String clazz = CancelState.this.getClass().getSimpleName();
        Timber.d(clazz + " handleMessage : " + obj.what);
        switch (obj.what) {
            // Full teardown runs in this order: stop, release the recorder, clean up, then switch
            // to idle and call enter.
            case 5:
            case 6:
                stopRecording();
                releaseRecorder();
                cleanUp();
                setCurrentState(idleState);
                idleState.enter();
                break;
            case 4:
                // The current state is switched to recordState before message 2 is sent.
                cancelPendingRecord();
                setCurrentState(recordState);
                sendEmptyMessage(2);
                break;
            case 7:
                // obj must carry an Integer; a null value fails here on unboxing.
                int countdown = (Integer) obj.obj;
                // Example: countdown 3 posts message 8 carrying 2, delayed by 1000 ms.
                if (countdown > 0) {
                    Message message = Message.obtain();
                    message.what = 8;
                    message.obj = countdown - 1;
                    getHandler().sendMessageDelayed(message, 1000L);
                } else {
                    // At zero or below: if a recording is active, the timeout listener fires and
                    // the recorder is released; otherwise a CancelStateTimeoutTask is posted after
                    // 500 ms. Both paths then enter idle.
                    if (isRecordingActive()) {
                        Timber.tag("TeamupAudioRecordManager").d(" CancelState onTimeout");
                        getTimeoutListener().onTimeout();
                        releaseRecorder();
                    } else {
                        getHandler().postDelayed(new CancelStateTimeoutTask(this), 500);
                    }
                    setCurrentState(idleState);
                    idleState.enter();
                }
                break;
            default:
                break;
        }
    }
}
