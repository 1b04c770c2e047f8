/*
 * Click listener for the queue-info row that opens the row's deep link in the holder's context,
 * tells the holder the link was opened, and reports the click to analytics.
 */
package com.nio.app.br.order.detail.vhp

import android.view.View
import cn.com.evsano.link.DeepLinkManager
import com.nio.app.br.order.detail.vhm.facade.OdQueueInfo
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class PhaseQueueInfoClickListener(private val holder: BrOdPhaseQueueInfoVhProxy.PhaseQueueInfoVh, private val queueInfo: OdQueueInfo): View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // Without a link nothing opens and the holder is not notified; only the tracking call
        // runs.
        queueInfo.link?.let {
            DeepLinkManager.open(holder.itemView.context, it)
            holder.onQueueInfoLinkOpened(holder.itemView.context)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
