package com.nio.vomconfuisdk.feature.dialog;

import android.view.View;

/** Taps on the dialog's own area stay in it. */
class KeyDialog$1 implements View.OnClickListener {
    final KeyDialog dialog;

    KeyDialog$1(KeyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
    }
}
