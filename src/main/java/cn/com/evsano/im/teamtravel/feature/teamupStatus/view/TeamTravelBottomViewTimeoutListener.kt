/*
 * Forwards the audio record manager's timeout to the bottom view by calling its ready2ReleaseMic.
 */
package cn.com.evsano.im.teamtravel.feature.teamupStatus.view

import cn.com.evsano.im.teamtravel.trtc.TeamupAudioRecordManager

internal class TeamTravelBottomViewTimeoutListener(private val bottomView: TeamTravelBottomView) : TeamupAudioRecordManager.TimeoutListener{

    override fun onTimeout() {
        bottomView.ready2ReleaseMic()
    }

}
