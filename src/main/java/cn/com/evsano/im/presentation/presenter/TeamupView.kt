package cn.com.evsano.im.presentation.presenter

import cn.com.evsano.im.teamtravel.bean.TeamupDetail
import cn.com.evsano.im.teamtravel.bean.TeamupDetailResponse

/** The chat screen's side of a car team (TeamTravelPresenter). */
interface TeamupView {
    /** The team was joined (or its trip found): its detail. */
    fun joinTeamupSuccess(detail: TeamupDetail)

    fun setTeamupDetail(response: TeamupDetailResponse)

    fun hiddenProgress()
}
