/*
 * Picture-item listener for the comment detail view. Tapping a picture opens a gallery preview of
 * the whole list at that position with deletion turned off. The add, change and edit-state
 * callbacks do nothing.
 */
package com.nio.debug.sdk.ui.views;

import android.app.Activity;

import com.nio.debug.sdk.listener.PictureItemListener;
import com.nio.gallery.GalleryFinal;

import java.util.ArrayList;

class CommentsDetailView$1 implements PictureItemListener {
    final /* synthetic */ CommentsDetailView commentsDetailView;

    CommentsDetailView$1(CommentsDetailView commentsDetailView) {
        this.commentsDetailView = commentsDetailView;
    }

    public void onAddClick() {
    }

    public void onPictureClick(ArrayList<String> list, int position) {
        // The view's context is cast to Activity, so a view created with any other context type
        // throws ClassCastException here.
        GalleryFinal.with((Activity)this.commentsDetailView.getContext()).setDeletable(false).openPreview(list, position);
    }

    public void onPictureChanged() {
    }

    public void onEditStateChanged(boolean editing) {
    }
}
