package com.nio.moments.api

import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.data.api.NIONetwork
import com.nio.moments.entity.ManagerRule
import com.nio.moments.entity.disc.DiscCommunity
import com.nio.moments.entity.disc.DiscMyCommunities
import com.nio.moments.entity.disc.DiscTag
import com.nio.moments.entity.est.EstLabel
import com.nio.moments.entity.est.EstRule
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The moments server calls (circles: discover, mine, recommended, create). */
interface MomentsApi {
    @GET("app/api/social/v2/discover/tags")
    fun getTags(): Observable<BaseModel<List<DiscTag>>>

    @GET("app/api/social/v2/discover/communities")
    fun getCommunities(@Query("tag_id") tagId: String?): Observable<BaseModel<List<DiscCommunity>>>

    @GET("app/api/social/v2/community/mine")
    fun getMyCommunities(): Observable<BaseModel<DiscMyCommunities>>

    @GET("app/api/social/v2/community/recommend")
    fun getRecommendCommunities(): Observable<BaseModel<List<DiscCommunity>>>

    @GET("app/api/social/v2/community/establish/rule")
    fun getRule(): Observable<BaseModel<EstRule>>

    @GET("app/api/social/v2/community/manager/rule")
    fun getManagerRule(): Observable<BaseModel<ManagerRule>>

    @GET("app/api/social/v2/community/labels")
    fun getLabels(): Observable<BaseModel<List<EstLabel>>>

    @POST("app/api/social/v2/community/establish")
    fun establish(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseModel<Map<String, Any>>>

    companion object {
        fun get(): MomentsApi = NIONetwork.getInstance().create(MomentsApi::class.java)
    }
}
