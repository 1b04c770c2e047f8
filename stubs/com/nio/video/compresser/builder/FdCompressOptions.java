package com.nio.video.compresser.builder;

import android.content.Context;

import com.nio.video.compresser.interfaces.OnCompressProgressListener;
import com.nio.video.compresser.interfaces.OnCompressStatusLisener;

/** Stand-in for the video compressor's options (the native compressor is not served here). */
public class FdCompressOptions {
    public Context context;
    public Long startMs;
    public Long endMs;
    public boolean isMinResolutionValid;
    public Integer resolutionRatio;
    public Integer bps;
    public OnCompressStatusLisener onCompressStatusLisener;
    public OnCompressProgressListener onCompressProgressListener;
}
