// Stand-in for the Tencent Cloud one-sentence speech recognition SDK (its service cannot be reached here):
// a recognition reports through the listener that no text could be recognized.
package com.tencent.cloud.qcloudasrsdk.recognizer;

import com.tencent.cloud.qcloudasrsdk.common.QCloudAudioFrequence;

public class QCloudOneSentenceRecognizer {
    private QCloudOneSentenceRecognizerListener callback;

    public QCloudOneSentenceRecognizer(String appId, String secretId, String secretKey) {
    }

    public void setCallback(QCloudOneSentenceRecognizerListener callback) {
        this.callback = callback;
    }

    /** Recognizes one sentence of PCM audio sampled at the given rate. */
    public void recognize(byte[] audio, QCloudAudioFrequence frequence) {
        if (callback == null) {
            return;
        }
        if (audio == null || audio.length == 0) {
            callback.recognizeResult(this, null, new IllegalArgumentException("no audio"));
            return;
        }
        callback.recognizeResult(this, null, new IllegalStateException(
                "speech recognition service not reachable (" + audio.length + " bytes at " + frequence.getFrequence() + ")"));
    }
}
