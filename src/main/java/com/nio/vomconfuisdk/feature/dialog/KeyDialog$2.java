package com.nio.vomconfuisdk.feature.dialog;

import android.view.View;

import com.nio.vomconfuisdk.feature.adapter.ConfDlgAdapter;

/** A tapped option becomes the selection (and is scrolled to), unless it is already selected. */
class KeyDialog$2 implements ConfDlgAdapter.OnItemClickListener {
    final KeyDialog dialog;

    KeyDialog$2(KeyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (position < 0 || position >= KeyDialog.access$000(dialog).size() || position == dialog.selectPosition) {
            return;
        }
        KeyDialog.access$202(dialog, position);
        KeyDialog.access$100(dialog).smoothScrollToPosition(position);
        KeyDialog.access$300(dialog, position);
    }
}
