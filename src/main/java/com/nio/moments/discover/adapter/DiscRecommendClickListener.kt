/*
 * Click handler bound to one DiscCommunity, forwarding it to the adapter's item click listener and
 * then logging the click with Sensors Data.
 */
package com.nio.moments.discover.adapter

import android.view.View
import com.nio.moments.entity.disc.DiscCommunity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class DiscRecommendClickListener(private val adapter: DiscRecommendListAdapter, private val community: DiscCommunity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // The listener is looked up at click time, so one set after this handler was made still
        // applies; without one, only tracking happens.
        adapter.getClickListener()?.onItemClick(community)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
