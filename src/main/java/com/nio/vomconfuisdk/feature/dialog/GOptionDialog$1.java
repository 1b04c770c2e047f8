/*
 * Touch listener holding one GOptionDialog that returns false for every event, so touches are
 * never consumed here.
 */
package com.nio.vomconfuisdk.feature.dialog;

import android.view.MotionEvent;
import android.view.View;

class GOptionDialog$1 implements View.OnTouchListener {
    final GOptionDialog dialog;

    GOptionDialog$1(GOptionDialog dialog) {
        this.dialog = dialog;
    }

    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
