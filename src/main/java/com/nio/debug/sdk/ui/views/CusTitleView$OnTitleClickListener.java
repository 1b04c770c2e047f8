/*
 * Callbacks for taps on the left and right areas of a title bar, each given the tapped view.
 */
package com.nio.debug.sdk.ui.views;

import android.view.View;

public interface CusTitleView$OnTitleClickListener {
    void onLeftClick(View view);

    void onRightClick(View view);
}
