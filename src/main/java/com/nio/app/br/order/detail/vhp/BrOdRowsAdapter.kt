package com.nio.app.br.order.detail.vhp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nio.app.br.R
import com.nio.app.br.order.detail.vhm.facade.OdOverduePayment
import com.nio.app.br.order.detail.vhm.facade.OdPhaseCardPickup
import com.nio.app.br.order.detail.vhm.facade.OdQueueInfo
import com.nio.app.br.order.detail.vhm.facade.OdState

/** The order detail's rows, each by its facade's holder. */
class BrOdRowsAdapter(private val rows: List<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /** The pick-up card: the station and its pick-up button. */
    class PhaseCardPickupVh(view: View) : RecyclerView.ViewHolder(view) {
        private val nameView: TextView = view.findViewById(R.id.tv_station_name)
        private val pickupView: TextView = view.findViewById(R.id.tv_pickup)

        fun bindData(pickup: OdPhaseCardPickup) {
            nameView.text = pickup.stationName
            pickupView.setOnClickListener(PhaseCardPickupClickListener(pickup))
        }
    }

    override fun getItemViewType(position: Int) = when (rows[position]) {
        is OdState -> R.layout.br_layout_od_state
        is OdOverduePayment -> R.layout.br_layout_od_overdue
        is OdPhaseCardPickup -> R.layout.br_layout_od_pickup
        else -> R.layout.br_layout_od_queue
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.br_layout_od_state -> BrOdStateVhProxy.OrderStateVh(view)
            R.layout.br_layout_od_overdue -> BrOdOverduePaymentVhProxy().OverduePaymentVH(view)
            R.layout.br_layout_od_pickup -> PhaseCardPickupVh(view)
            else -> BrOdPhaseQueueInfoVhProxy.PhaseQueueInfoVh(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BrOdStateVhProxy.OrderStateVh -> holder.bindData(rows[position] as OdState)
            is BrOdOverduePaymentVhProxy.OverduePaymentVH -> holder.bindData(rows[position] as OdOverduePayment)
            is PhaseCardPickupVh -> holder.bindData(rows[position] as OdPhaseCardPickup)
            is BrOdPhaseQueueInfoVhProxy.PhaseQueueInfoVh -> holder.bindData(rows[position] as OdQueueInfo)
        }
    }

    override fun getItemCount() = rows.size
}
