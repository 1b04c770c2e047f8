/*
 * Binds each StationRangeTimeItemBean in the shared list adapter to a card showing its time range,
 * and passes taps on to the owning fragment. The adapter uses matches to pick this proxy and
 * inflateViewHolder to build the row. It then calls bindViewHolder, which hands the item and the
 * fragment's callback to the view holder.
 */
package com.nio.app.br.station.time

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.nio.app.br.R
import com.nio.app.br.bean.StationRangeTimeItemBean
import com.nio.app.br.comm.adapter.BrViewHolderProxy

class BrStationTimeItemProxy(private val stationTimeOperationEvent: BrStationTimeRangeFragment.StationTimeOperationEvent) :
        BrViewHolderProxy<StationRangeTimeItemBean, BrStationTimeItemProxy.BrStationTimeItemViewHolder>() {

    /**
     * Any StationRangeTimeItemBean is accepted; a null item or any other type gives false.
     */
    override fun <D> matches(data: D?): Boolean {
        return data is StationRangeTimeItemBean
    }

    override fun inflateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BrStationTimeItemViewHolder {
        val view = inflater.inflate(R.layout.br_layout_battery_station_time_item_detail, parent, false)
        return BrStationTimeItemViewHolder(view)
    }


    override fun bindViewHolder(data: StationRangeTimeItemBean, viewHolder: BrStationTimeItemViewHolder) {
        viewHolder.bind(data, stationTimeOperationEvent)
    }

    /** One time slot; a tap picks it. */
    class BrStationTimeItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val timeView: TextView = view.findViewById(R.id.tv_time)

        fun bind(data: StationRangeTimeItemBean, event: BrStationTimeRangeFragment.StationTimeOperationEvent) {
            // For example, a start of 09:00 and an end of 10:00 show as "09:00-10:00". The
            // listener is set again on each bind, so a recycled row reports the item it now shows.
            timeView.text = "${data.startTime}-${data.endTime}"
            itemView.setOnClickListener { event.onItemOperated(data) }
        }
    }
}
