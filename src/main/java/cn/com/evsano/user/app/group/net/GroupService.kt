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
class GroupService : cn.com.evsano.common.watcher.Watchers.Watcher {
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

        @GET("app/api/social/v3/im/group/exclusive")
        fun exclusiveGroups(@Query("account_id") accountId: String?): Observable<BaseModel<List<cn.com.evsano.user.app.group.net.model.Group>>>

        @GET("app/api/social/v3/im/chat_top/list")
        fun chatTops(): Observable<BaseModel<ArrayList<cn.com.evsano.user.app.group.net.model.ConversationId>>>

        @POST("app/api/social/v2/im/trip/probe")
        fun reportProbe(@Body body: Map<String, String?>): Observable<BaseModel<Void>>

        @POST("app/api/social/v3/im/group/alias")
        fun setGroupAlias(@Body body: Map<String, String?>): Observable<BaseModel<String>>
    }

    /** Made on each call: the service lives as long as the app, the server setting may change. */
    private val api: Api get() = NIONetwork.getInstance().create(Api::class.java)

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

    /** Sends the conversations pinned on this device; true once the service took them. */
    fun syncChatTop(groupIds: List<String>): Observable<Boolean> =
        api.syncChatTop(mapOf("type" to "GROUP", "ids" to groupIds)).compose(cn.com.evsano.base.Rx2Helper.filterModel())
            .doOnNext { `GroupService$8`(this).accept(it.data) }.map { true }.compose(Rx2Helper.applySchedulers())

    /** The user's exclusive service groups. */
    fun getExclusiveGroup(accountId: String?): Observable<List<cn.com.evsano.user.app.group.net.model.Group>> =
        api.exclusiveGroups(accountId).data()

    /** The conversations the user pinned, as the service keeps them. */
    fun getChatTops(): Observable<ArrayList<cn.com.evsano.user.app.group.net.model.ConversationId>> = api.chatTops().data()

    fun reportProbe(teamUpId: String?, inviteInfo: String?): Observable<Void> =
        api.reportProbe(mapOf("teamup_id" to teamUpId, "invite_info" to inviteInfo)).data()

    fun setGroupAlias(groupId: String?, alias: String?): Observable<String> =
        api.setGroupAlias(mapOf("group_id" to groupId, "alias" to alias)).data()
}
