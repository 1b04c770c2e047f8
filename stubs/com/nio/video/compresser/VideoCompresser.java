package com.nio.video.compresser;

import com.nio.video.compresser.builder.FdCompressOptions;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for the native video compressor (not served here, an engine): compress(path) copies the video into the
 * cache as the "compressed" file on a worker thread, reports progress 0 and 1 and then success with the new path,
 * or failure when the source cannot be read.
 */
public class VideoCompresser {
    private final FdCompressOptions options;

    public VideoCompresser(FdCompressOptions options) {
        this.options = options;
    }

    public void compress(String path) {
        new Thread(() -> {
            File target = new File(options.context.getCacheDir(), "compressed_" + new File(path).getName());
            if (options.onCompressProgressListener != null) {
                options.onCompressProgressListener.onProgress(0f);
            }
            try {
                Files.copy(new File(path).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                options.onCompressStatusLisener.onFailure(path, target.getAbsolutePath(), e.toString());
                return;
            }
            if (options.onCompressProgressListener != null) {
                options.onCompressProgressListener.onProgress(1f);
            }
            options.onCompressStatusLisener.onSuccess(path, target.getAbsolutePath(), "copied");
        }).start();
    }
}
