package com.nio.auto.community.net

import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.data.api.NIONetwork
import com.nio.auto.community.model.CommunityActivityCreatBean
import com.nio.auto.community.model.CommunityActivityCreateRequest
import com.nio.auto.community.model.CommunityTag
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** The community activity calls: the tags to pick from, and creating an activity in a community. */
object AutoCommunityRetrofitApi {
    interface Service {
        @GET("app/api/social/v2/community/activity/tags")
        fun tags(): Observable<BaseModel<List<CommunityTag>>>

        @POST("app/api/social/v2/community/{id}/activity")
        fun create(@Path(value = "id", encoded = true) communityId: String, @Body request: CommunityActivityCreateRequest):
            Observable<BaseModel<CommunityActivityCreatBean>>
    }

    private fun service() = NIONetwork.getInstance().create(Service::class.java)

    @JvmStatic
    fun tags() = service().tags()

    /** Creates the activity in the community (its id already URL-encoded). */
    @JvmStatic
    fun create(communityId: String, request: CommunityActivityCreateRequest) = service().create(communityId, request)
}
