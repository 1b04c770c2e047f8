package cn.com.evsano.chargingmap.ui

import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.chargingmap.data.MapResourceDetailData
import cn.com.evsano.chargingmap.data.RouteCollectionItemData
import cn.com.evsano.chargingpile.data.model.KnowledgeResult
import cn.com.evsano.chargingpile.data.model.PowerSwapInfoDetail
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The server calls of the map's detail pages, route collection and common problems. */
interface MapUiApi {
    @GET("pe/map/v1/route/collections")
    fun getRouteCollections(@Query("page") page: Int, @Query("size") size: Int):
        Observable<BaseModel<List<RouteCollectionItemData>>>

    @FormUrlEncoded
    @POST("pe/map/v1/route/collection/delete")
    fun deleteRouteCollection(@Field("id") id: String?): Observable<BaseModel<Any>>

    @GET("pe/map/v1/knowledge")
    fun getKnowledge(@Query("resource_type") resourceType: String?): Observable<BaseModel<List<KnowledgeResult>>>

    @GET("pe/map/v1/power_swap/info_detail")
    fun getPowerSwapDetail(@Query("power_swap_id") id: String?): Observable<BaseModel<PowerSwapInfoDetail>>

    @GET("pe/map/v1/resource/comments")
    fun getComments(@Query("resource_id") id: String?): Observable<BaseModel<MapResourceDetailData.ResourceCommentData>>

    @FormUrlEncoded
    @POST("pe/map/v1/resource/collect")
    fun collectResource(@Field("id") id: String?, @Field("type") type: String?): Observable<BaseModel<Any>>
}
