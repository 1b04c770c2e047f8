/*
 * RxJava Action held by a ConfFragment$1 instance; when run, it dismisses the dialog that
 * ConfFragment.getDialog returns for that instance's fragment.
 */
package com.nio.vomconfuisdk.feature.conf;

import io.reactivex.functions.Action;

class ConfFragment$1$2 implements Action {
    final ConfFragment$1 parent;

    ConfFragment$1$2(ConfFragment$1 confFragment$1) {
        this.parent = confFragment$1;
    }

    @Override // io.reactivex.functions.Action
    public void run() throws Exception {
        ConfFragment.getDialog(this.parent.fragment).dismiss();
    }
}
