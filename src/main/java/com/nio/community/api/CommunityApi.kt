package com.nio.community.api

import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.data.api.NIONetwork
import com.nio.community.common.model.TopicSearchItem
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/** The community server calls (topics). */
interface CommunityApi {
    @GET("app/api/social/v2/topic/hot")
    fun getHotTopics(): Observable<BaseModel<List<TopicSearchItem>>>

    @GET("app/api/social/v2/topic/search")
    fun searchTopics(@Query("keyword") keyword: String): Observable<BaseModel<List<TopicSearchItem>>>

    companion object {
        fun get(): CommunityApi = NIONetwork.getInstance().create(CommunityApi::class.java)
    }
}
