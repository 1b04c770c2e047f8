/*
 * Maps each RxJava item, cast to List, through the module's compressImagesResult, so the stream
 * emits whatever that method returns.
 */
package cn.com.valrenia.mall.bridge;

import io.reactivex.functions.Function;

import java.util.List;

final class CompressImagesMapper implements Function {
    private final RNLoginInfoModule module;

    CompressImagesMapper(RNLoginInfoModule module) {
        this.module = module;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object paths) {
        return this.module.compressImagesResult((List) paths);
    }
}
