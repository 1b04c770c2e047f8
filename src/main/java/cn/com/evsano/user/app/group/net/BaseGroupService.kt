package cn.com.evsano.user.app.group.net

import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.im.teamtravel.bean.SyncCarRequest
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/** The group calls made through the network library directly. */
interface BaseGroupService {
    /** Shows (or hides) the group on the car's screen. */
    @POST("app/api/social/v2/im/group/sync_car")
    fun syncCar(@Body request: SyncCarRequest): Observable<BaseModel<Void>>

    /** Asks for the group's password to be sent to the account ("group_id", "account_id"). */
    @GET("app/api/social/v2/im/group/password")
    fun getGroupPwdApi(@QueryMap params: Map<String, String?>): Observable<BaseModel<Void>>
}
