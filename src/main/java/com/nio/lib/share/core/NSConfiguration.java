package com.nio.lib.share.core;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.nio.lib.share.core.download.INSImageLoader;
import com.nio.lib.share.core.download.NSImageLoader;

import java.io.File;

/** The share library's settings: where shared images are kept, how they are fetched, its log and messages. */
public final class NSConfiguration {
    private static final NSConfiguration INSTANCE = new NSConfiguration();

    private final INSImageLoader imageLoader = new NSImageLoader();
    private String storageDir;

    private NSConfiguration() {
    }

    public static NSConfiguration getInstance() {
        return INSTANCE;
    }

    /** Keeps the application context; images to share go to the app's external "share" folder (none without storage). */
    public void init(Context context) {
        NSGlobal.context = context.getApplicationContext();
        File dir = context.getExternalFilesDir("share");
        storageDir = dir == null ? null : dir.getAbsolutePath();
    }

    public String getStorageDir() {
        return storageDir;
    }

    public INSImageLoader getImageLoader() {
        return imageLoader;
    }

    public void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public void logWarn(String tag, String message) {
        Log.w(tag, message);
    }

    public void logError(String tag, String message) {
        Log.e(tag, message);
    }

    public void showMessage(String message) {
        Toast.makeText(NSGlobal.context, message, Toast.LENGTH_SHORT).show();
    }
}
