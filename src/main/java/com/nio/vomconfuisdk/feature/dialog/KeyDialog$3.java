package com.nio.vomconfuisdk.feature.dialog;

import android.view.MotionEvent;
import android.view.View;

/** While an option loads, touches on the loading cover go no further. */
class KeyDialog$3 implements View.OnTouchListener {
    final KeyDialog dialog;

    KeyDialog$3(KeyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
