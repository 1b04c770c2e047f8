package com.nio.media.sdk.utils.media;

import android.content.Context;

import androidx.lifecycle.LifecycleObserver;

import com.nio.media.sdk.entity.AudioConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the media SDK's audio recorder (a device; the SDK is not served here). Recording starts when the
 * controller is made; stop() ends it, writes the clip file named by the config into the cache (or the config's
 * folder) and reports it; a failed write reports onSaveFailed. It records no sound: the file holds the clip's
 * length in milliseconds.
 */
public class AudioRecordController implements LifecycleObserver {
    private final Context context;
    private final IRecordListener listener;
    private final AudioConfig config;
    private long startedAt = System.currentTimeMillis();
    private boolean recording = true;

    public AudioRecordController(Context context, IRecordListener listener, AudioConfig config) {
        this.context = context;
        this.listener = listener;
        this.config = config;
    }

    public void stop() {
        if (!recording) {
            return;
        }
        recording = false;
        listener.onRecordFinished();
        File dir = config.dir != null ? new File(config.dir) : context.getCacheDir();
        File file = new File(dir, config.name + "_" + startedAt + config.extension);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(String.valueOf(System.currentTimeMillis() - startedAt).getBytes());
            listener.onSaveSuccess(file.getAbsolutePath());
        } catch (IOException e) {
            listener.onSaveFailed();
        }
    }

    public void pause() {
        recording = false;
    }

    public void destroy() {
        recording = false;
    }
}
