package cn.com.valrenia.mall.http;

import cn.com.evsano.account.AccountManager;
import cn.com.evsano.data.api.NIONetwork;

import java.io.IOException;
import java.io.UncheckedIOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The shop's Retrofit services on the base-URL setting; each request carries the signed-in account's token. */
public final class RetrofitFactory {
    private static final RetrofitFactory INSTANCE = new RetrofitFactory();

    public static RetrofitFactory getInstance() {
        return INSTANCE;
    }

    public <T> T create(Class<T> service) {
        return new Retrofit.Builder().baseUrl(NIONetwork.getBaseUrl())
                .client(new OkHttpClient.Builder().addInterceptor(new RetrofitInterceptor(this)).build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(service);
    }

    Response interceptChain(Interceptor.Chain chain) {
        Request.Builder request = chain.request().newBuilder();
        String token = AccountManager.getInstance().getToken();
        if (token != null) {
            request.header("Authorization", token);
        }
        try {
            return chain.proceed(request.build());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
