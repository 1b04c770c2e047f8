package cn.com.evsano.mqtt.msg;

import cn.com.evsano.base.model.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** The push statistics call. */
interface MessagePushApi {
    @FormUrlEncoded
    @POST("/api/1/app/push/data_report")
    Observable<BaseModel<Object>> dataReport(@FieldMap Map<String, String> params);
}
