/*
 * Observer of member-list updates. It enables the bottom view's speak action only when the
 * activity's teamupDetail reports isHeader, then passes the list to bindMicroPhoneStatus.
 */
package cn.com.evsano.im.teamtravel.feature.teamupStatus

import android.widget.TextView

import androidx.lifecycle.Observer

import cn.com.evsano.im.R
import cn.com.evsano.im.teamtravel.bean.MemberListResponse
import cn.com.evsano.im.teamtravel.feature.teamupStatus.view.TeamTravelBottomView

internal class TeamTravelMemberObserver<T>(private val activity: TeamTravelActivity) :
    Observer<MemberListResponse> {
    override fun onChanged(t: MemberListResponse?) {
        // When teamupDetail is null, the button state is left as it was, but microphone status is
        // still bound, even for a null list.
        activity.teamupDetail?.let { it ->
            val teamBottomView = activity.findViewById<TeamTravelBottomView>(R.id.teamBottomView)
            val tvSpeckAction = teamBottomView.findViewById<TextView>(R.id.mTvSpeckAction)
            tvSpeckAction.isEnabled = it.isHeader()
        }
        activity.bindMicroPhoneStatus(t)
    }
}
