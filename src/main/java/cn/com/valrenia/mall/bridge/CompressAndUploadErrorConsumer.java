/*
 * Passes an error from an RxJava stream to RNLoginInfoModuleUtils, cast to Throwable, together
 * with the Callback captured at construction.
 */
package cn.com.valrenia.mall.bridge;

import com.facebook.react.bridge.Callback;

import io.reactivex.functions.Consumer;

final class CompressAndUploadErrorConsumer implements Consumer {
    private final Callback callback;

    CompressAndUploadErrorConsumer(Callback callback) {
        this.callback = callback;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object error) {
        RNLoginInfoModuleUtils.onCompressAndUploadImageError(this.callback, (Throwable) error);
    }
}
