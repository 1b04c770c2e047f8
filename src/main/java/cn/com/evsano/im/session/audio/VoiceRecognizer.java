package cn.com.evsano.im.session.audio;

import cn.com.evsano.im.presentation.model.UIMessage;
import cn.com.evsano.im.session.audio.codec.AudioCodec;

import com.tencent.cloud.qcloudasrsdk.common.QCloudAudioFrequence;
import com.tencent.cloud.qcloudasrsdk.recognizer.QCloudOneSentenceRecognizer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Voice to text: the voice message is downloaded (once), converted to 16 kHz PCM (AudioCodec) and handed to the
 * one-sentence speech recognizer; the listener gets the text or the error.
 */
public class VoiceRecognizer {
    private static final VoiceRecognizer INSTANCE = new VoiceRecognizer();
    private final ConvertedFiles mConverted = new ConvertedFiles();

    static VoiceRecognizer _access$000() {
        return INSTANCE;
    }

    static ConvertedFiles _access$100(VoiceRecognizer recognizer) {
        return recognizer.mConverted;
    }

    static void _access$200(VoiceRecognizer recognizer, UIMessage message, File wavFile, VoiceRecognizer$VoiceToTextListener listener) {
        recognizer.recognize(wavFile, listener);
    }

    /** Recognizes the voice of a message; the listener is called on the main thread. */
    @SuppressWarnings("unchecked")
    public static Disposable voiceToText(UIMessage message, VoiceRecognizer$VoiceToTextListener listener) {
        return Observable.fromCallable(new VoiceRecognizer$$Lambda$0(message, listener)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> { }, e -> listener.onError(-1, ((Throwable) e).getMessage()));
    }

    static Object downloadAndRecognize(UIMessage message, VoiceRecognizer$VoiceToTextListener listener) {
        File sound = VoiceMessageDownloader.getAudioFile(message);
        VoiceRecognizer$1 callback = new VoiceRecognizer$1(listener, message);
        if (sound.isFile()) {
            callback.onSuccess();
        } else {
            message.getSound().downloadSound(sound.getAbsolutePath(), callback);
        }
        return sound;
    }

    private void recognize(File wavFile, VoiceRecognizer$VoiceToTextListener listener) {
        byte[] pcm = AudioCodec.readPcm(wavFile);
        QCloudOneSentenceRecognizer recognizer = new QCloudOneSentenceRecognizer("", "", "");
        recognizer.setCallback(new RecognizerResult(listener));
        recognizer.recognize(pcm, QCloudAudioFrequence.QCloudAudioFrequence16k);
    }

    /** The wav files converted from voice files: kept until cleared. */
    static class ConvertedFiles {
        private final List<String[]> mFiles = new ArrayList<>();

        synchronized void add(String soundPath, String wavPath) {
            mFiles.add(new String[]{soundPath, wavPath});
        }

        synchronized void clear() {
            for (String[] pair : mFiles) {
                new File(pair[1]).delete();
            }
            mFiles.clear();
        }
    }

    /** Hands the recognizer's answer to the listener on the main thread. */
    static class RecognizerResult implements com.tencent.cloud.qcloudasrsdk.recognizer.QCloudOneSentenceRecognizerListener {
        private final VoiceRecognizer$VoiceToTextListener listener;

        RecognizerResult(VoiceRecognizer$VoiceToTextListener listener) {
            this.listener = listener;
        }

        @Override
        public void recognizeResult(QCloudOneSentenceRecognizer recognizer, String text, Exception e) {
            AndroidSchedulers.mainThread().scheduleDirect(() -> {
                if (e != null || text == null) {
                    listener.onError(-1, e != null ? e.getMessage() : "");
                } else {
                    listener.onSuccess(text);
                }
            });
        }

        @Override
        public void didStartRecord() {
        }

        @Override
        public void didStopRecord() {
        }
    }
}
