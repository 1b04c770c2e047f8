/*
 * Retrofit endpoint that looks up IM users by an id string and section, returning a nullable user
 * list wrapped in BaseModel through an RxJava Single.
 */
package cn.com.evsano.im.userinfo

import cn.com.evsano.base.model.BaseModel

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface UserInfoApi {
    class UserDataResponse(val data: List<IMUser>?)

    @GET("/app/api/social/v2/relation/im/users")
    fun imUsers(
    @Query("im_users")
        imIdStr: String,
        @Query("section")
        section: String
    ): Single<BaseModel<UserDataResponse>>
}
