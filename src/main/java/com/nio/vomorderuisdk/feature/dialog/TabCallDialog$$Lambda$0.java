package com.nio.vomorderuisdk.feature.dialog;

import android.view.View;

final class TabCallDialog$$Lambda$0 implements View.OnClickListener {
    private final TabCallDialog arg$1;

    TabCallDialog$$Lambda$0(TabCallDialog tabCallDialog) {
        this.arg$1 = tabCallDialog;
    }

    @Override
    public void onClick(View view) {
        this.arg$1._lambda$initView$0$TabCallDialog(view);
    }
}
