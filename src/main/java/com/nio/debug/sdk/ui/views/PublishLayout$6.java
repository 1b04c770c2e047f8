/*
 * Soft-keyboard listener that keeps the publish layout's panel positioned to the keyboard. It
 * tracks a keyboard-shown flag and the last keyboard height inside the layout.
 */
package com.nio.debug.sdk.ui.views;

import com.nio.debug.sdk.utils.SoftKeyBoardListener;

class PublishLayout$6 implements SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
    final /* synthetic */ PublishLayout publishLayout;

    PublishLayout$6(PublishLayout publishLayout) {
        this.publishLayout = publishLayout;
    }

    @Override
    public void onKeyboardShow(int height) {
        // The panel is adjusted on the first show, when no height has been saved yet, or whenever
        // the layout is not already marked shown. A repeated show while already shown only updates
        // the saved height.
        if (PublishLayout.getSavedKeyboardHeight(this.publishLayout) == 0) {
            PublishLayout.setKeyboardShown(this.publishLayout, true);
            PublishLayout.adjustPanel(this.publishLayout, height + 0, false);
        } else if (!PublishLayout.isKeyboardShown(this.publishLayout)) {
            PublishLayout.setKeyboardShown(this.publishLayout, true);
            PublishLayout.adjustPanel(this.publishLayout, height + 0, false);
        }

        // The height is saved on every show, including repeats.
        PublishLayout.saveKeyboardHeight(this.publishLayout, height);
    }

    @Override
    public void onKeyboardHide(int height) {
        // Acts only if the keyboard was marked shown, so repeated hide events reset the panel
        // once.
        if (PublishLayout.isKeyboardShown(this.publishLayout)) {
            PublishLayout.setKeyboardShown(this.publishLayout, false);
            PublishLayout.adjustPanel(this.publishLayout, 0, true);
        }

    }

    @Override
    public void onKeyboardHeightChanged(int height) {
        // Adjusts even when the layout is not marked shown, and stores the new height.
        PublishLayout.adjustPanel(this.publishLayout, height + 0, false);
        PublishLayout.saveKeyboardHeight(this.publishLayout, height);
    }
}
