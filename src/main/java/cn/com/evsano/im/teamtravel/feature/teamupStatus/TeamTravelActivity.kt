package cn.com.evsano.im.teamtravel.feature.teamupStatus

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.com.evsano.im.R
import cn.com.evsano.im.teamtravel.adapter.VoiceListAdapter
import cn.com.evsano.im.teamtravel.bean.MemberListResponse
import cn.com.evsano.im.teamtravel.bean.TeamupDetail
import cn.com.evsano.im.teamtravel.constant.QuitType
import cn.com.evsano.im.teamtravel.feature.TeamupBaseActivity
import cn.com.evsano.im.teamtravel.feature.teamupStatus.presenter.TeamupStatusPresenter
import cn.com.evsano.im.teamtravel.feature.teamupStatus.view.MicroPhoneStatusView
import cn.com.evsano.im.teamtravel.feature.teamupStatus.view.TeamTravelBottomView
import cn.com.evsano.im.teamtravel.feature.teamupStatus.viewModel.TeamupStatusModel
import cn.com.evsano.im.teamtravel.map.TeamMemberMarkerInfo
import cn.com.evsano.im.teamtravel.map.TravelMapFragment
import cn.com.evsano.im.teamtravel.map.TravelOnMarkClickListener
import cn.com.evsano.im.teamtravel.net.TeamSocketManager
import cn.com.evsano.im.teamtravel.service.ShareLocationService
import cn.com.evsano.im.teamtravel.trtc.TeamupAudioRecordManager
import com.trello.rxlifecycle2.android.ActivityEvent
import org.json.JSONObject

/**
 * A running car-team trip (extra "group_id"): the team map (members' moves and joins from the team socket), who speaks
 * (60 s countdown) and the voice clips; while it is open this car's location is shared (ShareLocationService).
 * Kicked out of the team, the screen asks to leave.
 */
class TeamTravelActivity : TeamupBaseActivity(), TravelOnMarkClickListener {
    var teamupDetail: TeamupDetail? = null
    lateinit var viewModel: TeamupStatusModel
    private lateinit var presenter: TeamupStatusPresenter
    private lateinit var mapFragment: TravelMapFragment
    private val locationObserver = Observer<JSONObject> { viewModel.onMemberLocation(it) }

    override fun getLayoutId() = R.layout.activity_team_travel

    override fun initView(savedInstanceState: Bundle?) {
        mapFragment = TravelMapFragment()
        supportFragmentManager.beginTransaction().replace(R.id.teamMapContainer, mapFragment).commitNow()
    }

    override fun initData() {
        val groupId = intent.getStringExtra("group_id") ?: ""
        viewModel = ViewModelProvider(this).get(TeamupStatusModel::class.java)
        presenter = TeamupStatusPresenter(this)
        viewModel.start(application, groupId)
        presenter.addIMGroupListener()
        presenter.enterRoom(groupId)
        presenter.checkGps(this)
        startService(Intent(this, ShareLocationService::class.java).putExtra("group_id", groupId))
    }

    override fun addListeners() {
        TeamupAudioRecordManager.getInstance().setRecordListener { path, seconds ->
            findViewById<TeamTravelBottomView>(R.id.teamBottomView).voiceAdapter.add(VoiceListAdapter.Voice(path, seconds))
            findViewById<TextView>(R.id.teamTitle).post(TeamTravelRvLayoutRunnable(this))
        }
    }

    override fun addViewModelObserve() {
        viewModel.teamupGroupInfo?.observe(this) {
            teamupDetail = it
            findViewById<TextView>(R.id.teamTitle).text = it?.name
        }
        viewModel.members.observe(this) { mapFragment.setMembers(it) }
        viewModel.micOwner.observe(this, TeamTravelMemberObserver<MemberListResponse>(this))
        TeamSocketManager.instance.getMicStatusReceive().data.observe(this) {
            viewModel.onMicOwner(it.optString("account_id").ifEmpty { null })
        }
        // each move counts, also those that come while the screen is in the background
        TeamSocketManager.instance.getLocationReceive().data.observeForever(locationObserver)
        TeamSocketManager.instance.getMemberStatusReceive().data.observe(this) { viewModel.loadMembers() }
        viewModel.mSocketConnectStatus.observe(this) {
            if (it == "reconnect_get_detail") viewModel.loadMembers()
        }
    }

    fun bindMicroPhoneStatus(member: MemberListResponse?) {
        findViewById<MicroPhoneStatusView>(R.id.micStatusView).bindInfo(member, bindUntilEvent(ActivityEvent.DESTROY))
    }

    /** Leaves the trip (the member's own choice). */
    fun quiteTeamupGroupRequest() = quit(QuitType.ACTIVE)

    fun quit(type: QuitType) {
        viewModel.quit(type)
        finish()
    }

    override fun onDestroy() {
        presenter.removeIMGroupListener()
        TeamSocketManager.instance.getLocationReceive().data.removeObserver(locationObserver)
        TeamupAudioRecordManager.getInstance().setRecordListener(null)
        TeamupAudioRecordManager.getInstance().setTimeoutListener { }
        stopService(Intent(this, ShareLocationService::class.java))
        super.onDestroy()
    }

    override fun onClickDestination() {}

    override fun onClickCluster(infoList: List<String>) {}

    override fun onClickMember(info: TeamMemberMarkerInfo) {
        Toast.makeText(this, info.name, Toast.LENGTH_SHORT).show()
    }

    override fun onClickMyself(info: TeamMemberMarkerInfo) {
        Toast.makeText(this, getString(R.string.teamup_myself), Toast.LENGTH_SHORT).show()
    }
}
