/*
 * Passes each editor-action event from an RxBinding stream to the location fragment's
 * onEditorAction; the event carries the text view, the action id and the key event.
 */
package com.nio.community.ui.fragment;

import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent;

import io.reactivex.functions.Consumer;

final /* synthetic */ class LocationFragment$$Lambda$8 implements Consumer {
    private final LocationFragment locationFragment;

    LocationFragment$$Lambda$8(LocationFragment locationFragment) {
        this.locationFragment = locationFragment;
    }

    public void accept(Object event) {
        this.locationFragment.onEditorAction((TextViewEditorActionEvent) event);
    }
}
