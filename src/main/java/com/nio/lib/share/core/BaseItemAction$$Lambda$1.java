/*
 * Adapts BaseItemAction.onImagePrepared to an RxJava Consumer: each accepted object is cast to
 * NSImage and handed to the stored action, so anything else fails with ClassCastException.
 */
package com.nio.lib.share.core;

import com.nio.lib.share.core.sharedata.NSImage;

import io.reactivex.functions.Consumer;

final class BaseItemAction$$Lambda$1 implements Consumer {
    private final BaseItemAction action;

    BaseItemAction$$Lambda$1(BaseItemAction baseItemAction) {
        this.action = baseItemAction;
    }

    @Override
    public void accept(Object image) {
        this.action.onImagePrepared((NSImage) image);
    }
}
