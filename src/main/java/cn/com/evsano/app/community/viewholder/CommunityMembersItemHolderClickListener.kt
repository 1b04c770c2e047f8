/*
 * Forwards a click on a community member row to the adapter's item listener, then reports the
 * click to analytics.
 */
package cn.com.evsano.app.community.viewholder

import android.view.View
import cn.com.evsano.app.community.adapter.CommunityMembersAdapter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class CommunityMembersItemHolderClickListener(private val holder: CommunityMembersItemHolder,
                                              private val listener: CommunityMembersAdapter.CommunityItemClickListener?) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // Nothing is forwarded when no listener was given, and the holder's data and position are
        // read at click time, so a recycled holder reports its current row.
        listener?.onItemClick(v, holder.data, holder.itemPosition)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
