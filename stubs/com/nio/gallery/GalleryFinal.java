// Stand-in for the in-house gallery library (com.nio.gallery): a picture preview, opened in the system viewer
// at the tapped picture. a/b are the same calls under the names other callers use.
package com.nio.gallery;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

public final class GalleryFinal {
    private final Activity activity;
    private boolean deletable;

    private GalleryFinal(Activity activity) {
        this.activity = activity;
    }

    public static GalleryFinal with(Activity activity) {
        return new GalleryFinal(activity);
    }

    public static GalleryFinal a(Activity activity) {
        return with(activity);
    }

    public GalleryFinal setDeletable(boolean deletable) {
        this.deletable = deletable;
        return this;
    }

    public GalleryFinal b(boolean deletable) {
        return setDeletable(deletable);
    }

    public void openPreview(ArrayList<String> urls, int position) {
        String url = urls.get(position);
        Uri uri = url.contains("://") ? Uri.parse(url) : Uri.parse("file://" + url);
        activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/*").putExtra("deletable", deletable));
    }

    public void a(ArrayList<String> urls, int position) {
        openPreview(urls, position);
    }
}
