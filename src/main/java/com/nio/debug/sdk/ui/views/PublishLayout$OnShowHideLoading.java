/*
 * Callbacks the publish layout uses to ask its host to show or hide a loading indicator.
 */
package com.nio.debug.sdk.ui.views;

public interface PublishLayout$OnShowHideLoading {
    void showLoading();

    void hideLoading();
}
