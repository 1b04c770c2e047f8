/*
 * OkHttp interceptor that hands every request chain to its RetrofitFactory and returns whatever
 * response the factory produces.
 */
package cn.com.valrenia.mall.http;

import okhttp3.Interceptor;
import okhttp3.Response;

final class RetrofitInterceptor implements Interceptor {

    private final RetrofitFactory factory;

    RetrofitInterceptor(RetrofitFactory factory) {
        this.factory = factory;
    }

    @Override
    public Response intercept(Chain chain) {
        return factory.interceptChain(chain);
    }
}
