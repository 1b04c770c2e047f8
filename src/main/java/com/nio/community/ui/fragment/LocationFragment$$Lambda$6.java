/*
 * Sends each after-text-change event from an RxBinding stream to the location fragment's
 * onSearchTextChanged; the event carries the text view and its editable.
 */
package com.nio.community.ui.fragment;

import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;

import io.reactivex.functions.Consumer;

final /* synthetic */ class LocationFragment$$Lambda$6 implements Consumer {
    private final LocationFragment locationFragment;

    LocationFragment$$Lambda$6(LocationFragment locationFragment) {
        this.locationFragment = locationFragment;
    }

    /**
     * Any event that is not a TextViewAfterTextChangeEvent would throw ClassCastException here.
     */
    public void accept(Object event) {
        this.locationFragment.onSearchTextChanged((TextViewAfterTextChangeEvent) event);
    }
}
