package cn.com.evsano.mqtt;

import cn.com.evsano.base.model.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** The push registration call. */
interface HWPushApi {
    @FormUrlEncoded
    @POST("/api/1/app/push/update_client")
    Observable<BaseModel<Object>> updateClient(@FieldMap Map<String, String> params);
}
