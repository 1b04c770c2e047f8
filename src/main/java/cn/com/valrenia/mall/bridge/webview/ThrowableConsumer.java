/*
 * RxJava error handler that only prints the stack trace of each throwable it receives.
 */
package cn.com.valrenia.mall.bridge.webview;

import io.reactivex.functions.Consumer;

final class ThrowableConsumer implements Consumer<Throwable> {

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }
}
