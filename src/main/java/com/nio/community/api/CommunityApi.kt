package com.nio.community.api

import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.data.api.NIONetwork
import com.nio.community.common.model.AtSuggestion
import com.nio.community.common.model.ChannelItem
import com.nio.community.common.model.InviteReportSuccessBean
import com.nio.community.common.model.LocationItem
import com.nio.community.common.model.TopicDetail
import com.nio.community.common.model.TopicSearchItem
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The community server calls (topics, people to mention, places, drive-evaluation invitations, channels, posts, notes). */
interface CommunityApi {
    @GET("app/api/social/v2/topic/hot")
    fun getHotTopics(): Observable<BaseModel<List<TopicSearchItem>>>

    @GET("app/api/social/v2/topic/search")
    fun searchTopics(@Query("keyword") keyword: String): Observable<BaseModel<List<TopicSearchItem>>>

    @GET("app/api/social/v2/at/follows")
    fun getAtFollows(): Observable<BaseModel<AtSuggestion>>

    @GET("app/api/social/v2/at/search")
    fun searchAtUsers(@Query("keyword") keyword: String): Observable<BaseModel<AtSuggestion>>

    @GET("app/api/social/v2/location/search")
    fun searchLocations(@Query("keyword") keyword: String): Observable<BaseModel<List<LocationItem>>>

    @POST("app/api/social/v2/drive_evaluation/invite")
    fun inviteDriveEvaluation(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<InviteReportSuccessBean>>

    @GET("app/api/social/v2/channel/list")
    fun getChannels(): Observable<BaseModel<List<ChannelItem>>>

    @GET("app/api/social/v2/topic/detail")
    fun getTopicDetail(@Query("topic_id") topicId: String): Observable<BaseModel<TopicDetail>>

    @POST("app/api/social/v2/post/create")
    fun createPost(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<Any>>

    @POST("app/api/social/v2/note/create")
    fun createNote(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<Any>>

    companion object {
        fun get(): CommunityApi = NIONetwork.getInstance().create(CommunityApi::class.java)
    }
}
