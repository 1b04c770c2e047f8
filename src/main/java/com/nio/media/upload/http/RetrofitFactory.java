package com.nio.media.upload.http;

/** The media upload's HTTP client holder: one instance, made on first use (RetrofitFactory$RetrofitHolder). */
public final class RetrofitFactory {
    RetrofitFactory() {
    }

    public static RetrofitFactory getInstance() {
        return RetrofitFactory$RetrofitHolder.instance;
    }
}
