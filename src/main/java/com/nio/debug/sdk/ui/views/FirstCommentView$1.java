/*
 * Picture-item listener for the first-level comment view. Tapping a picture opens a gallery
 * preview of the list at that position with deletion turned off. The other callbacks do nothing.
 */
package com.nio.debug.sdk.ui.views;

import android.app.Activity;

import com.nio.debug.sdk.listener.PictureItemListener;
import com.nio.gallery.GalleryFinal;

import java.util.ArrayList;

class FirstCommentView$1 implements PictureItemListener {
    final /* synthetic */ FirstCommentView firstCommentView;

    FirstCommentView$1(FirstCommentView firstCommentView) {
        this.firstCommentView = firstCommentView;
    }

    public void onAddClick() {
    }

    public void onPictureClick(ArrayList<String> list, int position) {
        // Requires the view's context to be an Activity; any other context throws
        // ClassCastException.
        GalleryFinal.with((Activity)this.firstCommentView.getContext()).setDeletable(false).openPreview(list, position);
    }

    public void onPictureChanged() {
    }

    public void onEditStateChanged(boolean editing) {
    }
}
