package com.nio.sign2.data.repository;

import cn.com.evsano.base.model.BaseModel;
import cn.com.evsano.data.api.NIONetwork;

import com.nio.sign2.domain.bean.SignatureAllData;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The signature server, on the base-URL setting. */
public class SignatureDataSourceImpl {
    interface SignatureApi {
        @GET("api/1/vom/signature/styles")
        Observable<BaseModel<SignatureAllData>> getStyles(@Query("order_id") String orderId, @Query("print") boolean print);

        @POST("api/1/vom/signature/preview_words")
        Observable<BaseModel<String>> getPreviewWords(@Body Map<String, List<String>> body);

        @POST("api/1/vom/signature/confirm")
        Observable<BaseModel<Object>> confirm(@Body Map<String, String> body);
    }

    SignatureApi api() {
        return NIONetwork.getInstance().create(SignatureApi.class);
    }
}
