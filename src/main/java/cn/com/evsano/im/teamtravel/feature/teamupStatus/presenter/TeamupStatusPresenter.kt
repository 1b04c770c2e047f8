package cn.com.evsano.im.teamtravel.feature.teamupStatus.presenter

import android.app.Activity
import android.content.Context
import android.location.LocationManager
import cn.com.evsano.common.base.dialog.CommonAlertDialog
import cn.com.evsano.im.R
import cn.com.evsano.im.teamtravel.feature.teamupStatus.TeamTravelActivity
import cn.com.evsano.im.teamtravel.feature.teamupStatus.TeamTravelDismissClickListener
import cn.com.evsano.im.teamtravel.net.TSPSocketListener
import cn.com.evsano.im.teamtravel.net.TeamSocketManager
import cn.com.evsano.user.app.group.widget.TeamupHintDialog

/** The trip screen's checks: GPS must be on; kicked out of the team (IM), the member is asked to leave. */
class TeamupStatusPresenter(val teamupView: TeamTravelActivity) {
    private val imGroupListener = object : TSPSocketListener() {
        override fun beKicked() {
            TeamupHintDialog.kicked(TeamTravelDismissClickListener(teamupView)).show(teamupView.supportFragmentManager)
        }
    }

    fun addIMGroupListener() = TeamSocketManager.instance.addListener(imGroupListener)

    fun removeIMGroupListener() = TeamSocketManager.instance.removeListener(imGroupListener)

    /** Without GPS the trip cannot share locations: the dialog's button ends it. */
    fun checkGps(activity: Activity) {
        val locations = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!locations.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            CommonAlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.teamup_gps_closed))
                .setPositiveButton(activity.getString(R.string.teamup_confirm), TeamupGpsDialogClickListener(this, activity))
                .create().show()
        }
    }

    /** The team's voice room: here the team socket carries the microphone, so the room is the trip's group. */
    fun enterRoom(groupId: String) = TeamupEnterRoomCallback.onCallback(0, groupId)
}
