/*
 * Picture-item listener for the second-level comment view. Tapping a picture opens a gallery
 * preview of the list at that position with deletion turned off. The other callbacks do nothing.
 */
package com.nio.debug.sdk.ui.views;

import android.app.Activity;

import com.nio.debug.sdk.listener.PictureItemListener;
import com.nio.gallery.GalleryFinal;

import java.util.ArrayList;

class SecondCommentView$1 implements PictureItemListener {
    final /* synthetic */ SecondCommentView secondCommentView;

    SecondCommentView$1(SecondCommentView secondCommentView) {
        this.secondCommentView = secondCommentView;
    }

    public void onAddClick() {
    }

    public void onPictureClick(ArrayList<String> list, int position) {
        // The view's context must be an Activity, or this cast throws ClassCastException.
        GalleryFinal.with((Activity)this.secondCommentView.getContext()).setDeletable(false).openPreview(list, position);
    }

    public void onPictureChanged() {
    }

    public void onEditStateChanged(boolean editing) {
    }
}
