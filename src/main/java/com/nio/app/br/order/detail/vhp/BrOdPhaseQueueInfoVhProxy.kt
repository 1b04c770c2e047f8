package com.nio.app.br.order.detail.vhp

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nio.app.br.R
import com.nio.app.br.order.detail.vhm.facade.OdQueueInfo
import com.nio.app.br.stattistics.BrAnalytics

class BrOdPhaseQueueInfoVhProxy {
    /** The queue row: a tap opens the queue's page. */
    class PhaseQueueInfoVh(view: View) : RecyclerView.ViewHolder(view) {
        private val queueView: TextView = view.findViewById(R.id.tv_queue_info)

        fun bindData(queueInfo: OdQueueInfo) {
            queueView.setOnClickListener(PhaseQueueInfoClickListener(this, queueInfo))
        }

        fun onQueueInfoLinkOpened(context: Context) {
            BrAnalytics.trackEvent(context, "BatteryRentClick",
                mapOf("action_name" to context.getString(R.string.br_click_queue_info_event)))
        }
    }
}
