package cn.com.evsano.im.teamtravel.trtc;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import cn.com.evsano.im.session.audio.AudioStateMessage;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

/**
 * The team's push-to-talk recorder: a state machine (IAudioState) driven by events on the main thread. It needs
 * the microphone permission; a ringing phone aborts the clip. A clip of a second or more goes to the RecordListener.
 */
public class TeamupAudioRecordManager implements Handler.Callback {

    public interface TimeoutListener {
        void onTimeout();
    }

    public interface RecordListener {
        void onRecorded(String path, int seconds);
    }

    private final Handler handler = new Handler(Looper.getMainLooper(), this);
    IAudioState currentState;
    private Context context;
    private MediaRecorder recorder;
    private File file;
    private long startTime;
    private TimeoutListener timeoutListener;
    private RecordListener recordListener;
    private PhoneCallStateListener phoneCallStateListener;

    TeamupAudioRecordManager() {
        IAudioState.idleState = new IdleState();
        IAudioState.recordState = new RecordState();
        IAudioState.cancelState = new CancelState();
        currentState = IAudioState.idleState;
    }

    public static TeamupAudioRecordManager getInstance() {
        return SingletonHolder.sInstance;
    }

    public void setTimeoutListener(TimeoutListener listener) {
        timeoutListener = listener;
    }

    public void setRecordListener(RecordListener listener) {
        recordListener = listener;
    }

    /** Press: starts a clip (with the phone-state permission, a ringing phone is listened for). */
    public void startRecord(Context context) {
        this.context = context.getApplicationContext();
        if (phoneCallStateListener == null && ContextCompat.checkSelfPermission(this.context,
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            phoneCallStateListener = new PhoneCallStateListener(this);
            TelephonyManager telephony = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
            telephony.listen(phoneCallStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
        sendEmptyMessage(1);
    }

    public void sendEmptyMessage(int what) {
        handler.sendEmptyMessage(what);
    }

    @Override
    public boolean handleMessage(Message msg) {
        currentState.handleMessage(new AudioStateMessage(msg.what, msg.obj));
        return true;
    }

    Handler getHandler() {
        return handler;
    }

    TimeoutListener getTimeoutListener() {
        return timeoutListener;
    }

    public boolean isRecordingActive() {
        return recorder != null;
    }

    boolean startRecording() {
        if (context == null || ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        file = new File(context.getCacheDir(), "teamup_" + System.currentTimeMillis() + ".aac");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            Timber.w(e, "record failed");
            releaseRecorder();
            cleanUp();
            return false;
        }
        startTime = SystemClock.elapsedRealtime();
        return true;
    }

    void stopRecording() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                Timber.w(e, "stop failed");
            }
        }
    }

    void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    void cleanUp() {
        if (file != null) {
            file.delete();
            file = null;
        }
    }

    /** Ends the clip: one of a second or more is handed on, a shorter one dropped. */
    void finishRecording() {
        if (recorder == null) {
            return;
        }
        stopRecording();
        releaseRecorder();
        int seconds = (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
        if (seconds >= 1 && recordListener != null && file != null) {
            recordListener.onRecorded(file.getAbsolutePath(), seconds);
            file = null;
        } else {
            cleanUp();
        }
    }
}
