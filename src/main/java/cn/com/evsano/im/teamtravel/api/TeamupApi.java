/*
 * Declares the team-trip HTTP endpoints as a Retrofit interface, each returning an RxJava
 * Observable of a BaseModel wrapper around the typed payload. Requests take one of three shapes: a
 * JSON body with an explicit UTF-8 JSON Content-Type header, a form-encoded body built from a
 * String map, or query parameters from a map or single @Query arguments. Every fixed path starts
 * with "/", so Retrofit resolves it from the host root and drops any path segment in the
 * configured base URL. One method, getVehicleInfo, has no fixed path and takes its whole URL from
 * the caller.
 */
package cn.com.evsano.im.teamtravel.api;

import cn.com.evsano.base.model.BaseModel;
import cn.com.evsano.im.teamtravel.bean.CheckMicroPhoneOwnerResponse;
import cn.com.evsano.im.teamtravel.bean.CheckPwdResponse;
import cn.com.evsano.im.teamtravel.bean.MatrixBean;
import cn.com.evsano.im.teamtravel.bean.MemberListResponse;
import cn.com.evsano.im.teamtravel.bean.ProtocolBean;
import cn.com.evsano.im.teamtravel.bean.ProtocolStateResponseBean;
import cn.com.evsano.im.teamtravel.bean.TeamupDetail;
import cn.com.evsano.im.teamtravel.bean.TeamupDetailResponse;
import cn.com.evsano.im.teamtravel.bean.TeamupJoinListResponse;
import cn.com.evsano.im.teamtravel.bean.TeamupJoinRequest;
import cn.com.evsano.im.teamtravel.bean.TeamupStatusRequest;
import cn.com.evsano.im.teamtravel.bean.UpdateMicroPhoneStatusRequest;
import cn.com.evsano.im.teamtravel.bean.VehicleBean;
import cn.com.evsano.user.app.group.modle.IMGroupMembers;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface TeamupApi {

    /**
     * The request object is converted to the JSON body by the Retrofit converter; the header pins
     * the body's Content-Type to UTF-8 JSON.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/app/api/social/v2/im/trip/member/add")
    Observable<BaseModel<TeamupDetail>> joinTeamupGroup(@Body TeamupJoinRequest request);

    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/app/api/social/v2/im/trip/member/update_trip_status")
    Observable<BaseModel<Boolean>> setTripStatus(@Body TeamupStatusRequest request);

    /**
     * Every entry in the map becomes a query parameter on the GET URL.
     */
    @GET("/app/api/social/v2/im/trip/trip_detail")
    Observable<BaseModel<TeamupDetailResponse>> getTeamupDetail(@QueryMap Map<String, String> map);

    /**
     * Form-encoded: each map entry is sent as a name=value field in the POST body rather than in
     * the URL.
     */
    @FormUrlEncoded
    @POST("/app/api/social/v2/im/trip/member/quit")
    Observable<BaseModel<Boolean>> quitTeamupGroup(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/app/api/social/v2/im/trip/query_joined_list")
    Observable<BaseModel<List<TeamupJoinListResponse>>> queryJoinedList(@FieldMap Map<String, String> map);

    /**
     * The caller builds the RequestBody itself, so it controls the bytes sent here and in
     * getMemberList and agreeTeamupProtocol.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/app/api/social/v2/im/trip/update_base_info")
    Observable<BaseModel<String>> updateGroupBaseInfo(@Body RequestBody body);

    @GET("/app/api/social/v2/im/trip/command/check")
    Observable<BaseModel<CheckPwdResponse>> checkTeamupPwd(@QueryMap Map<String, String> map);

    @GET
    Observable<BaseModel<VehicleBean>> getVehicleInfo(@Url String serial, @QueryMap Map<String, String> map);

    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/app/api/social/v2/im/trip/member/list")
    Observable<BaseModel<List<MemberListResponse>>> getMemberList(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/app/api/social/v2/im/trip/member/update_microphone_status")
    Observable<BaseModel<Boolean>> updateMicroPhoneStatus(@Body UpdateMicroPhoneStatusRequest request);

    @GET("/app/bs/hammurabi/get")
    Observable<BaseModel<ProtocolBean>> getTeamupProtocol(@Query("category") String category,
        @Query("key") String key);

    /**
     * The protocol-state lookup takes the same category and key pair as getTeamupProtocol; the
     * result arrives as a plain string.
     */
    @GET("/app/bs/hammurabi/logs/ver")
    Observable<BaseModel<String>> queryTeamupProtocolState(@Query("category") String category,
        @Query("key") String key);

    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/app/bs/hammurabi/log")
    Observable<BaseModel<ProtocolStateResponseBean>> agreeTeamupProtocol(@Body RequestBody requestBody);

    @GET("/app/api/social/v2/im/trip/member/car_image")
    Observable<BaseModel<VehicleBean>> getCarImage(@QueryMap Map<String, String> params);

    /**
     * This endpoint is under the v3 group path, unlike the v2 trip paths around it; the fields are
     * form-encoded.
     */
    @FormUrlEncoded
    @POST("/app/api/social/v3/im/group/members")
    Observable<BaseModel<IMGroupMembers>> getGroupMembers(@FieldMap Map<String, String> params);

    @GET("/app/api/social/v2/im/trip/member/microphone")
    Observable<BaseModel<CheckMicroPhoneOwnerResponse>> checkMicroPhoneOwner(@QueryMap Map<String, String> map);

    /**
     * The path starts with "/a/" instead of "/app/", but it is still resolved from the host root
     * of the base URL.
     */
    @GET("/a/gis/scapegoat/map/matrix")
    Observable<BaseModel<List<MatrixBean>>> getMatrix(@QueryMap Map<String, String> params);
}
