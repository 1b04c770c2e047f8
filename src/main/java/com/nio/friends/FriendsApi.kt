package com.nio.friends

import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.data.api.NIONetwork
import com.nio.friends.entity.CheckWhiteList
import io.reactivex.Observable
import retrofit2.http.GET

/** The friends server call: is the signed-in user on the white list. */
interface FriendsApi {
    @GET("app/api/social/v1/friends/white_list/check")
    fun checkWhiteList(): Observable<BaseModel<CheckWhiteList>>

    companion object {
        fun get(): FriendsApi = NIONetwork.getInstance().create(FriendsApi::class.java)
    }
}
