/*
 * Consumer bound to one ConfDialog: casts each emitted value to Configure and passes it to
 * onSelected, so any other type fails the cast.
 */
package com.nio.vomconfuisdk.feature.dialog;

import com.nio.vomconfuisdk.domain.bean.Configure;

import io.reactivex.functions.Consumer;

final class ConfDialog$$Lambda$17 implements Consumer {
    private final ConfDialog dialog;

    ConfDialog$$Lambda$17(ConfDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void accept(Object value) {
        this.dialog.onSelected(((Configure)value));
    }
}
