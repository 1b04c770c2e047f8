/*
 * Binds an order-state row. The holder looks up the large-title widget and the service-state text
 * view once, and each bindData call copies the state's title and service description into them.
 */
package com.nio.app.br.order.detail.vhp

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nio.app.br.R
import com.nio.app.br.order.detail.vhm.facade.OdState
import com.nio.app.br.view.BrWidgetLargeTitle

class BrOdStateVhProxy {
    class OrderStateVh(view: View): RecyclerView.ViewHolder(view) {
        private val titleWidget: BrWidgetLargeTitle = view.findViewById(R.id.large_title_widget)
        private val serviceStateView: TextView = view.findViewById(R.id.tv_service_state_desc)

        fun bindData(state: OdState) {
            titleWidget.setTitleText(state.title)
            serviceStateView.text = state.serviceStateDesc
        }
    }
}
