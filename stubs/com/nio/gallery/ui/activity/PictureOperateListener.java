// Stand-in for the in-house gallery library (com.nio.gallery): a picture page's host.
package com.nio.gallery.ui.activity;

/** A tap on a picture page. */
public interface PictureOperateListener {
    void onPictureClick();
}
