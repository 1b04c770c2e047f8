// Stand-in for the in-house gallery library (com.nio.gallery): what the app does for the picture viewer.
package com.nio.gallery;

import android.app.Activity;

/** The app's side of the picture viewer: share, QR codes, and the viewer closing. */
public interface GalleryConfigListener {
    /** The answer of a picture check: whether it holds a QR code, the picture and the code's text. */
    interface PictureInfoCallback {
        void a(boolean hasQrCode, String imageUrl, String qrCodeResult);
    }

    /** The viewer closes. */
    void a();

    /** Checks the picture for a QR code. */
    void a(Activity activity, String url, PictureInfoCallback callback);

    /** Shares the picture. */
    void a(Activity activity, String url);

    /** Opens the QR code of the picture. */
    void a(String path, Activity activity);
}
