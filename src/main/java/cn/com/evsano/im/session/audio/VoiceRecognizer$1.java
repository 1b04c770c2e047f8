/*
 * Handles the end of a voice file download for one message and listener. onSuccess wraps both in a
 * Callable run through Observable.fromCallable with Rx2Helper.ioMain and hands its result to a
 * consumer built from the listener. A Throwable there reports the wav-convert failure text with
 * code -1. convertAndRecognize decodes the downloaded audio to a wav file named after the sound's
 * UUID, records the pairing and starts recognition. It returns "" on success or the failure text
 * otherwise, and onConvertResult reports only non-empty text. Download errors are logged, and the
 * listener is told on the main thread.
 */
package cn.com.evsano.im.session.audio;

import android.text.TextUtils;

import cn.com.evsano.data.api.rx2.Rx2Helper;
import cn.com.evsano.im.IMManager;
import cn.com.evsano.im.R;
import cn.com.evsano.im.presentation.model.UIMessage;
import cn.com.evsano.im.session.audio.codec.AudioCodec;
import cn.com.evsano.im.utils.FileUtil;

import com.tencent.imsdk.v2.V2TIMDownloadCallback;
import com.tencent.imsdk.v2.V2TIMElem;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;

import timber.log.Timber;

final class VoiceRecognizer$1 implements V2TIMDownloadCallback {
    final /* synthetic */ UIMessage message;
    final /* synthetic */ VoiceRecognizer$VoiceToTextListener voiceToTextListener;

    /**
     * Download progress is ignored here; only completion and failure lead to any action.
     */
    public void onProgress(V2TIMElem.V2ProgressInfo currentSize) {
    }

    VoiceRecognizer$1(VoiceRecognizer$VoiceToTextListener voiceToTextListener, UIMessage message) {
        this.voiceToTextListener = voiceToTextListener;
        this.message = message;
    }

    // Converts the downloaded voice file to wav and starts recognition; returns an error text on failure
    static final String convertAndRecognize(UIMessage message,
            VoiceRecognizer$VoiceToTextListener voiceToTextListener) throws Exception {
        // The wav target is named after the sound element's UUID, so UUID abc gives abc.wav in the
        // cache directory, and converting the same message again writes to the same path.
        File wavFile = new File(FileUtil.getCacheFilePath(message.getSound().getUUID() + ".wav"));
        File soundFile = VoiceMessageDownloader.getAudioFile(message);
        // The third argument to decodeAudioToPCM is null, and a false return skips both the
        // recording and recognition steps and falls through to the failure text.
        if (AudioCodec.decodeAudioToPCM(soundFile.getAbsolutePath(), wavFile.getAbsolutePath(), null)) {
            // The source path is stored against the wav path on an object reached through
            // VoiceRecognizer's accessors, before recognition starts.
            VoiceRecognizer._access$100(VoiceRecognizer._access$000()).add(soundFile.getAbsolutePath(), wavFile.getAbsolutePath());
            VoiceRecognizer._access$200(VoiceRecognizer._access$000(), message, wavFile, voiceToTextListener);
            // The empty string means success, since onConvertResult treats only non-empty text as
            // an error.
            return "";
        }
        return IMManager.getContext().getString(R.string.chat_audio_message_voice_recognizer_wav_convert_fail);
    }

    static final void onConvertResult(VoiceRecognizer$VoiceToTextListener voiceToTextListener,
            String res) throws Exception {
        // TextUtils.isEmpty is also true for null, so a null result is not reported as an error.
        if (!TextUtils.isEmpty(res)) {
            Timber.tag("im_module_log").d( "voide convert error code=", new Object[0]);
            // With a null listener the error is only logged.
            if (voiceToTextListener != null) {
                voiceToTextListener.onError(-1, res);
            }
        }
    }

    public void onSuccess() {
        // Exceptions thrown by the Callable go to the Throwable consumer below, which reports the
        // generic wav-convert failure text instead of the exception's message.
        Observable.fromCallable(new VoiceRecognizer$1$$Lambda$0(this.message, this.voiceToTextListener))
                .compose(Rx2Helper.ioMain()).subscribe((Consumer) new VoiceRecognizer$1$$Lambda$1(this.voiceToTextListener),
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Timber.tag("im_module_log").d("voide convert error " + throwable, new Object[0]);
                                if (voiceToTextListener != null) {
                                    voiceToTextListener.onError(-1, IMManager.getContext().getString(
                                            R.string.chat_audio_message_voice_recognizer_wav_convert_fail));
                                }
                            }
                        });
    }

    public void onError(int code, String msg) {
        Timber.tag("im_module_log").d("voide download error code=" + code + ", msg=" + msg, new Object[0]);
        // The code and message from the download error are passed on unchanged, and the listener
        // call is posted to the Android main thread instead of being made inline.
        AndroidSchedulers.mainThread().scheduleDirect(() -> this.voiceToTextListener.onError(code, msg));
    }
}
