package com.nio.vomorderuisdk.feature.dialog;

import android.view.View;

final class TabCallDialog$$Lambda$0 implements View.OnClickListener {
    private final TabCallDialog tabCallDialog;

    TabCallDialog$$Lambda$0(TabCallDialog tabCallDialog) {
        this.tabCallDialog = tabCallDialog;
    }

    @Override
    public void onClick(View view) {
        this.tabCallDialog.onCallClick(view);
    }
}
