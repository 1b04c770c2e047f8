package cn.com.evsano.im.teamtravel.feature.teamupJoin

import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.data.api.rx2.Rx2Helper
import cn.com.evsano.im.teamtravel.bean.TeamupJoinListResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

/** The team-up trip calls. */
object TeamupJoinCall {
    interface Api {
        @GET("app/api/social/v2/im/trip/joined")
        fun queryJoinedList(@QueryMap params: Map<String, String?>): Observable<BaseModel<List<TeamupJoinListResponse>>>
    }

    /** The trips the account ("account_id", "app_id") has joined. */
    @JvmStatic
    fun queryJoinedList(params: Map<String, String?>): Observable<List<TeamupJoinListResponse>> =
        NIONetwork.getInstance().create(Api::class.java).queryJoinedList(params).compose(Rx2Helper.handleResponse())
}
