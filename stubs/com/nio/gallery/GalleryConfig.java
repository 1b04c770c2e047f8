// Stand-in for the in-house gallery library (com.nio.gallery): the listener that the app installs.
package com.nio.gallery;

/** The gallery's settings: the app's listener. */
public final class GalleryConfig {
    private static final GalleryConfig INSTANCE = new GalleryConfig();
    private GalleryConfigListener listener;

    public static GalleryConfig a() {
        return INSTANCE;
    }

    public GalleryConfigListener b() {
        return listener;
    }

    public void a(GalleryConfigListener listener) {
        this.listener = listener;
    }
}
