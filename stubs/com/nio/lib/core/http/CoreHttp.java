// Stand-in for the maker's core library (com.nio.lib.core): its HTTP client for the car-service (TSP) calls. Sends
// the query, headers and JSON body with OkHttp on a worker thread, reads the DataResponse envelope with Gson, and
// answers the callback on the main thread. The SSL context is used for https hosts.
package com.nio.lib.core.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class CoreHttp {
    private static final CoreHttp INSTANCE = new CoreHttp();
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    private CoreHttp() {
    }

    public static CoreHttp getInstance() {
        return INSTANCE;
    }

    public static CoreHttp a() {
        return INSTANCE;
    }

    /** POSTs [body] as JSON to host/path. */
    public <T extends DataResponse<?>> void post(String host, String path, String appId, String appSecret, Map<String, Object> headers,
                                                 Map<String, Object> query, Map<String, Object> body, Type type,
                                                 CoreHttpCallbackWithDataResponse<T> callback, SSLContext sslContext) {
        call("POST", host, path, headers, query, body, type, callback, sslContext);
    }

    public <T extends DataResponse<?>> void b(String host, String path, String appId, String appSecret, Map<String, Object> headers,
                                              Map<String, Object> query, Map<String, Object> body, Type type,
                                              CoreHttpCallbackWithDataResponse<T> callback, SSLContext sslContext) {
        post(host, path, appId, appSecret, headers, query, body, type, callback, sslContext);
    }

    /** GETs host/path (the body, if any, is not sent). */
    public <T extends DataResponse<?>> void a(String host, String path, String appId, String appSecret, Map<String, Object> headers,
                                              Map<String, Object> query, Map<String, Object> body, Type type,
                                              CoreHttpCallbackWithDataResponse<T> callback, SSLContext sslContext) {
        call("GET", host, path, headers, query, null, type, callback, sslContext);
    }

    private <T extends DataResponse<?>> void call(String method, String host, String path, Map<String, Object> headers,
                                                  Map<String, Object> query, Map<String, Object> body, Type type,
                                                  CoreHttpCallbackWithDataResponse<T> callback, SSLContext sslContext) {
        worker.execute(() -> {
            try {
                HttpUrl.Builder url = HttpUrl.get(host.endsWith("/") ? host : host + "/").newBuilder(path);
                if (query != null) {
                    for (Map.Entry<String, Object> e : query.entrySet()) {
                        url.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
                    }
                }
                Request.Builder request = new Request.Builder().url(url.build());
                if (headers != null) {
                    for (Map.Entry<String, Object> e : headers.entrySet()) {
                        if (e.getValue() != null) {
                            request.header(e.getKey(), String.valueOf(e.getValue()));
                        }
                    }
                }
                request.method(method, "POST".equals(method) ? RequestBody.create(MediaType.get("application/json; charset=utf-8"),
                        gson.toJson(body)) : null);
                try (Response response = client(sslContext).newCall(request.build()).execute()) {
                    String text = response.body() == null ? "" : response.body().string();
                    T reply = gson.fromJson(text, type);
                    if (reply == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    main.post(() -> {
                        if (reply.isSuccess()) {
                            callback.onResponseSuccess(reply);
                        } else {
                            callback.onResponseFail(reply);
                        }
                    });
                }
            } catch (Exception e) {
                main.post(() -> callback.onFail(-1, e));
            }
        });
    }

    private static OkHttpClient client(SSLContext sslContext) throws Exception {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (sslContext != null) {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((java.security.KeyStore) null);
            builder.sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) factory.getTrustManagers()[0]);
        }
        return builder.build();
    }
}
