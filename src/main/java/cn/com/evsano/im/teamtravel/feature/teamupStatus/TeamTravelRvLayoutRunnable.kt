/*
 * Runnable that, each time it runs, looks up the rvRecord list inside the activity's
 * teamBottomView and requests a fresh layout pass for it. The views are found again on every run
 * rather than cached.
 */
package cn.com.evsano.im.teamtravel.feature.teamupStatus

import cn.com.evsano.im.R
import cn.com.evsano.im.teamtravel.feature.teamupStatus.view.TeamTravelBottomView
import cn.com.evsano.widgets.MaxHeightRecyclerView

internal class TeamTravelRvLayoutRunnable(private val activity: TeamTravelActivity) : Runnable {
    override fun run() {
        activity.findViewById<TeamTravelBottomView>(R.id.teamBottomView)
            .findViewById<MaxHeightRecyclerView>(R.id.rvRecord).requestLayout()
    }
}
