// Stand-in for the in-house big-picture viewer (com.nio.bigimageviewer): the loader that its views use.
package com.nio.bigimageviewer;

import com.nio.bigimageviewer.glide.GlideImageLoader;

/** Holds the image loader that BigImageView pages load through. */
public final class BigImageViewer {
    private static GlideImageLoader loader;

    public static void a(GlideImageLoader imageLoader) {
        loader = imageLoader;
    }

    static GlideImageLoader loader() {
        return loader;
    }
}
