package com.nio.media.sdk.utils.media;

/** Stand-in for the media SDK's recorder callbacks (the SDK is not served here). */
public interface IRecordListener {
    void onSaveSuccess(String path);

    void onSaveFailed();

    void onRecordFinished();
}
