/*
 * Passes an RxJava stream error to RNLoginInfoModule.onCompressImagesError, cast to Throwable,
 * with the Callback captured at construction.
 */
package cn.com.valrenia.mall.bridge;

import com.facebook.react.bridge.Callback;

import io.reactivex.functions.Consumer;

final class CompressImagesErrorConsumer implements Consumer {
    private final Callback callback;

    CompressImagesErrorConsumer(Callback callback) {
        this.callback = callback;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object error) {
        RNLoginInfoModule.onCompressImagesError(this.callback, (Throwable) error);
    }
}
