package com.nio.video.compresser.interfaces;

/** Stand-in for the video compressor's progress callback (the native compressor is not served here). */
public interface OnCompressProgressListener {
    void onProgress(float progress);
}
