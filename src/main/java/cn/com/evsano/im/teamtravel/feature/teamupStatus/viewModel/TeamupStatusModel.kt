package cn.com.evsano.im.teamtravel.feature.teamupStatus.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.com.evsano.account.AccountManager
import cn.com.evsano.im.teamtravel.bean.MemberListResponse
import cn.com.evsano.im.teamtravel.bean.TeamupDetail
import cn.com.evsano.im.teamtravel.bean.VehicleBean
import cn.com.evsano.im.teamtravel.constant.QuitType
import cn.com.evsano.im.teamtravel.feature.teamupJoin.TeamupJoinCall
import cn.com.evsano.im.teamtravel.net.TeamSocketManager
import io.reactivex.disposables.CompositeDisposable
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * A running trip: its detail, members, who holds the microphone, this car's image and the team socket's state
 * ("connect_success", "connect_failed", "connect_close", "connect_kicked", "reconnect_get_detail").
 */
class TeamupStatusModel : ViewModel() {
    var mDisposables: CompositeDisposable? = CompositeDisposable()
    val mVehicleImageInfo = MutableLiveData<VehicleBean>()
    var teamupGroupInfo: MutableLiveData<TeamupDetail>? = MutableLiveData()
    val members = MutableLiveData<List<MemberListResponse>>()
    val micOwner = MutableLiveData<MemberListResponse>()
    val mSocketConnectStatus = MutableLiveData<String>()
    var requestCount = 0
    private var groupId: String? = null
    private val socketListener = TeamupStatusSocketListener(this)

    /** Loads the trip, then joins its socket; the members and the car image load alongside. */
    fun start(app: Application, groupId: String) {
        this.groupId = groupId
        mDisposables?.add(TeamupJoinCall.getTeamupDetail(mapOf("parent_group_id" to groupId)).subscribe({
            teamupGroupInfo?.value = it.teamupDetail
            TeamSocketManager.instance.connect(app, groupId)
            TeamSocketManager.instance.addListener(socketListener)
        }, { mSocketConnectStatus.value = "connect_failed" }))
        loadMembers()
        TeamupJoinCall.getCarImage(mapOf("account_id" to AccountManager.getInstance().accountId))
            .subscribe(TeamupStatusCarImageObserver(this))
    }

    fun loadMembers() {
        val body = RequestBody.create(MediaType.parse("application/json"), JSONObject().put("group_id", groupId).toString())
        mDisposables?.add(TeamupJoinCall.getMemberList(body).subscribe({ members.value = it }, {}))
    }

    /** A member's car moved (the team socket's member_info): its marker follows. */
    fun onMemberLocation(data: JSONObject) {
        val member = members.value?.firstOrNull { it.accountId == data.optString("account_id") } ?: return
        member.latitude = data.optDouble("latitude")
        member.longitude = data.optDouble("longitude")
        members.value = members.value
    }

    /** The microphone went to this account (null: nobody holds it). */
    fun onMicOwner(accountId: String?) {
        micOwner.value = members.value?.firstOrNull { it.accountId == accountId }
    }

    /** Leaves the trip: the server is told, the socket closed. */
    fun quit(type: QuitType) {
        val params = mapOf("parent_group_id" to groupId, "quit_type" to type.name.lowercase())
        TeamupJoinCall.quitTeamupGroup(params).subscribe({}, {})
        TeamSocketManager.instance.close()
    }

    override fun onCleared() {
        TeamSocketManager.instance.removeListener(socketListener)
        mDisposables?.dispose()
    }
}
