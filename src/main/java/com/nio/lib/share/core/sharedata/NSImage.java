package com.nio.lib.share.core.sharedata;

import android.graphics.Bitmap;

import java.io.File;

/** An image to share: a network URL, a "data:image/...;base64," text, a file, a bitmap or a resource. */
public class NSImage {
    private String url;
    private File file;
    private Bitmap bitmap;
    private int resId;

    public NSImage(String url) {
        this.url = url;
    }

    public NSImage(File file) {
        this.file = file;
    }

    public NSImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public NSImage(int resId) {
        this.resId = resId;
    }

    public String getUrl() {
        return url;
    }

    public boolean isNetImage() {
        return file == null && url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    public boolean isBase64() {
        return file == null && url != null && url.startsWith("data:image/") && url.contains(",");
    }

    public String getBase64() {
        return url.substring(url.indexOf(',') + 1);
    }

    public boolean isBitmap() {
        return file == null && bitmap != null;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public boolean isRes() {
        return file == null && resId != 0;
    }

    public int getResId() {
        return resId;
    }

    public boolean isLocalFile() {
        return file != null && file.exists();
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
