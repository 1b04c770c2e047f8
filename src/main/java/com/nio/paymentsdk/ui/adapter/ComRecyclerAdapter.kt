package com.nio.paymentsdk.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A row of a ComRecyclerAdapter list. */
open class BaseHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

/** A list of items shown as one text row each; a tap on a row goes to onItemClick with its item. */
open class ComRecyclerAdapter<T>(
    private val items: List<T>,
    private val text: (T) -> CharSequence,
    private val onItemClick: (T) -> Unit
) : RecyclerView.Adapter<BaseHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BaseHolder(TextView(parent.context).apply {
        setPadding(32, 32, 32, 32)
    })

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        (holder.itemView as TextView).text = text(items[position])
        holder.itemView.setOnClickListener(`ComRecyclerAdapter$$Lambda$0`(this, holder, position))
    }

    override fun getItemCount() = items.size

    fun handleItemClick(holder: BaseHolder, position: Int, view: View) {
        onItemClick(items[position])
    }
}
