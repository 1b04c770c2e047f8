/*
 * Callbacks that report recognition text or an error, and the start and stop of recording.
 */
package com.tencent.cloud.qcloudasrsdk.recognizer;

public interface QCloudOneSentenceRecognizerListener {
    void recognizeResult(QCloudOneSentenceRecognizer recognizer,String text,Exception e);
    void didStartRecord();
    void didStopRecord();

}
