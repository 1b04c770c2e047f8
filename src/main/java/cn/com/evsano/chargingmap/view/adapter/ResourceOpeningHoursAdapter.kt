/*
 * Shows a list of HoursDetail entries in a RecyclerView: each row is inflated from the layout id
 * given to the constructor and is filled by ResourceOpeningHoursViewHolder.bind with the entry at
 * its position.
 */
package cn.com.evsano.chargingmap.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.chargingmap.service.model.ResourceOpeningHour.HoursDetail
import cn.com.evsano.chargingmap.view.adapter.viewholder.ResourceOpeningHoursViewHolder

class ResourceOpeningHoursAdapter(data: List<HoursDetail>, @LayoutRes private var layoutId: Int) :
    RecyclerView.Adapter<ResourceOpeningHoursViewHolder>() {

    private var items: List<HoursDetail>? = data

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ResourceOpeningHoursViewHolder {
        // Passing false lets RecyclerView attach the row itself; the parent is given only so the
        // row's layout params are resolved against it.
        val itemView = LayoutInflater.from(viewGroup.context).inflate(layoutId, viewGroup, false)
        return ResourceOpeningHoursViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ResourceOpeningHoursViewHolder, position: Int) {
        items?.let {
            holder.bind(it[position])
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }
}
