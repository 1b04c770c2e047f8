package com.nio.lib.unlock.activity

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nio.lib.unlock.tsp.data.VirtualKeyData

/** The virtual keys, one line each: the car's name and VIN. */
class VirtualKeyListAdapter(private val context: Context) : RecyclerView.Adapter<VirtualKeyListAdapter.Holder>() {
    private var data: List<VirtualKeyData> = emptyList()

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun setData(keys: List<VirtualKeyData>) {
        data = keys
        notifyDataSetChanged()
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(context).apply { setPadding(32, 24, 32, 24) })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = listOfNotNull(data[position].vehicleName, data[position].vin).joinToString("  ")
    }
}
