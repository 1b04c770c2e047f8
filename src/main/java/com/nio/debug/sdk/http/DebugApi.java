package com.nio.debug.sdk.http;

import com.google.gson.JsonElement;
import com.nio.core.http.entry.BaseEntry;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The feedback server's calls. */
public interface DebugApi {
    @POST("debug/v1/feedback/submit")
    Observable<BaseEntry<JsonElement>> submitFeedback(@Body RequestBody body);
}
