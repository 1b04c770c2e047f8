package com.nio.video.compresser.interfaces;

/** Stand-in for the video compressor's status callback (the native compressor is not served here). */
public interface OnCompressStatusLisener {
    void onSuccess(String source, String process, String log);

    void onFailure(String source, String process, String log);

    void onProgress(String source, String process, String log);
}
