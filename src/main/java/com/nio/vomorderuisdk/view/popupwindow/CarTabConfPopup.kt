package com.nio.vomorderuisdk.view.popupwindow

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The entries of the car tab's configuration popup. */
class CarTabConfPopup {
    /** One row per entry; a tap tells its position. */
    class FilterAdapter(private val entries: List<String>, private val onClick: (TextView, Int) -> Unit) :
        RecyclerView.Adapter<FilterAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(TextView(parent.context).apply {
            setPadding(32, 24, 32, 24)
        })

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.textView.text = entries[position]
            holder.textView.setOnClickListener { onClick(holder.textView, holder.adapterPosition) }
        }

        override fun getItemCount() = entries.size

        class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
    }
}
