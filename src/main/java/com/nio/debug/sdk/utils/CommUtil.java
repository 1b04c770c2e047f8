package com.nio.debug.sdk.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.view.View;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;

/** Helpers of the feedback screens: lists, views, video frames and the CDN domain. */
public final class CommUtil {
    private static final Gson GSON = new Gson();

    private CommUtil() {
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static Gson getGson() {
        return GSON;
    }

    /** The domain as an address the server can join keys to: with a scheme and a closing "/". */
    public static String formatDomain(String domain) {
        if (domain == null || domain.isEmpty()) {
            return "";
        }
        String url = domain.startsWith("http") ? domain : "https://" + domain;
        return url.endsWith("/") ? url : url + "/";
    }

    public static int getLocationY(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }

    public static void copyToClipboard(Context context, String text) {
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, text));
    }

    public static boolean isTouchInView(View view, int x, int y) {
        if (view == null) {
            return false;
        }
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        return rect.contains(x, y);
    }

    public static long getVideoDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
            }
        }
    }

    public static Bitmap getVideoFrame(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
            }
        }
    }

    /** Writes the picture as a JPEG into the temporary folder and gives its path. */
    public static String saveBitmap(Bitmap bitmap) throws IOException {
        File file = File.createTempFile("debug_frame", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    /** A clip's length in seconds as 1'05". */
    public static String formatAudioTime(int seconds) {
        return seconds / 60 + "'" + String.format(java.util.Locale.US, "%02d", seconds % 60) + "\"";
    }

    /** True for a second tap on the view within half a second. */
    public static boolean isInvalidClick(View view) {
        long now = System.currentTimeMillis();
        Object last = view.getTag(com.nio.debug.sdk.R.id.debug_last_click);
        view.setTag(com.nio.debug.sdk.R.id.debug_last_click, now);
        return last != null && now - (Long) last < 500;
    }
}
