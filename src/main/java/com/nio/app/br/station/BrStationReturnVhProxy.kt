/*
 * Binds PickupStationItemBean rows of the station list: it says which items it handles, inflates
 * the row layout and fills in the name, address and distance text. Each bound row gets a
 * BatteryStationClickListener that carries the row's bean and the BrStationOperationEvent given at
 * construction, so taps reach that handler.
 */
package com.nio.app.br.station

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.nio.app.br.R
import com.nio.app.br.bean.PickupStationItemBean
import com.nio.app.br.comm.adapter.BrViewHolderProxy
import com.nio.app.br.station.event.BrStationOperationEvent

class BrStationReturnVhProxy(private val stationOperationEvent: BrStationOperationEvent) :
    BrViewHolderProxy<PickupStationItemBean, BrStationReturnVhProxy.BatteryStationViewHolder>() {

    override fun bindData(data: PickupStationItemBean, viewHolder: BatteryStationViewHolder) {
        viewHolder.bindData(data, stationOperationEvent)
    }

    /**
     * True only for a PickupStationItemBean; anything else, including null, is declined.
     */
    override fun <D> isSupportedData(data: D): Boolean {
        return data is PickupStationItemBean
    }

    /**
     * attachToRoot is false because the RecyclerView attaches the row view itself.
     */
    override fun createHolder(inflater: LayoutInflater, parent: ViewGroup):
            BatteryStationViewHolder {
        return BatteryStationViewHolder(
            inflater.inflate(
                R.layout.br_layout_battery_station_item, parent, false
            )
        )
    }

    inner class BatteryStationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val nameView: TextView = itemView.findViewById(R.id.tv_station_name)
        private val addressView: TextView = itemView.findViewById(R.id.tv_location_info)
        private val distanceView: TextView =
            itemView.findViewById(R.id.tv_available_describe)

        fun bindData(data: PickupStationItemBean, stationOperationEvent: BrStationOperationEvent) {
            nameView.text = data.name
            addressView.text = data.address
            distanceView.text = data.distanceInfo
            // The color is set on every bind, so a reused row always shows this color.
            distanceView.setTextColor(
                ResourcesCompat.getColor(
                    distanceView.resources,
                    R.color.br_return_station_distance_text_color, null
                )
            )
            // Each bind installs a new listener in place of the old one, so a recycled row reports
            // its current bean and not an earlier one.
            itemView.setOnClickListener(
                BatteryStationClickListener(
                    stationOperationEvent,
                    data
                )
            )
        }
    }
}
