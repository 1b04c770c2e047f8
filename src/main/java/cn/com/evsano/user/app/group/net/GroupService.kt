package cn.com.evsano.user.app.group.net

import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.data.api.rx2.Rx2Helper
import cn.com.evsano.user.app.friend.model.GroupNotice
import cn.com.evsano.user.app.group.modle.IMGroupInfo
import cn.com.evsano.user.app.group.modle.socialgroup.GroupPermissionsBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The group calls: each answers on the main thread with the reply's data; a refusal is a ServiceException. */
class GroupService {
    interface Api {
        @GET("app/api/social/v3/im/group/info")
        fun groupInfo(@Query("group_id") groupId: String?): Observable<BaseModel<IMGroupInfo>>

        @GET("app/api/social/v3/im/group/permissions")
        fun permissions(@Query("group_id") groupId: String?): Observable<BaseModel<GroupPermissionsBean>>

        @POST("app/api/social/v3/im/group/quit")
        fun quit(@Body body: Map<String, String?>): Observable<BaseModel<String>>

        @GET("app/api/social/v3/im/group/notice")
        fun notice(@Query("group_id") groupId: String?): Observable<BaseModel<List<GroupNotice>>>

        @POST("app/api/social/v3/im/chat_top/set")
        fun setChatTop(@Body body: Map<String, String?>): Observable<BaseModel<Void>>

        @POST("app/api/social/v3/im/chat_top/cancel")
        fun cancelChatTop(@Body body: Map<String, String?>): Observable<BaseModel<Void>>

        @POST("app/api/social/v3/im/chat_top/sync")
        fun syncChatTop(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseModel<Void>>

        @POST("app/api/social/v2/im/trip/probe")
        fun reportProbe(@Body body: Map<String, String?>): Observable<BaseModel<Void>>

        @POST("app/api/social/v3/im/group/alias")
        fun setGroupAlias(@Body body: Map<String, String?>): Observable<BaseModel<String>>
    }

    private val api = NIONetwork.getInstance().create(Api::class.java)

    private fun <T> Observable<BaseModel<T>>.data(): Observable<T> = compose(Rx2Helper.handleResponse()).compose(Rx2Helper.applySchedulers())

    private fun <T> Observable<BaseModel<T>>.model(): Observable<BaseModel<T>> =
        compose(cn.com.evsano.base.Rx2Helper.filterModel()).compose(Rx2Helper.applySchedulers())

    fun getGroupInfo(groupId: String?): Observable<IMGroupInfo> = api.groupInfo(groupId).data()

    fun getGroupPermissionsObservable(groupId: String?): Observable<GroupPermissionsBean> = api.permissions(groupId).data()

    fun quit(groupId: String?, accountId: String?): Observable<String> =
        api.quit(mapOf("group_id" to groupId, "account_id" to accountId)).data()

    fun getNotice(groupId: String?): Observable<List<GroupNotice>> = api.notice(groupId).data()

    fun setChatTop(type: String?, id: String?): Observable<BaseModel<Void>> = api.setChatTop(mapOf("type" to type, "id" to id)).model()

    fun cancelChatTop(type: String?, id: String?): Observable<BaseModel<Void>> = api.cancelChatTop(mapOf("type" to type, "id" to id)).model()

    /** Sends the conversations pinned on this device; the answer is dropped. */
    fun syncChatTop(groupIds: List<String>) {
        api.syncChatTop(mapOf("type" to "GROUP", "ids" to groupIds)).data()
            .subscribe(`GroupService$8`(this), io.reactivex.functions.Consumer { })
    }

    fun reportProbe(teamUpId: String?, inviteInfo: String?): Observable<Void> =
        api.reportProbe(mapOf("teamup_id" to teamUpId, "invite_info" to inviteInfo)).data()

    fun setGroupAlias(groupId: String?, alias: String?): Observable<String> =
        api.setGroupAlias(mapOf("group_id" to groupId, "alias" to alias)).data()
}
