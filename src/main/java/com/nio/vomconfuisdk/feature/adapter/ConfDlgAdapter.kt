package com.nio.vomconfuisdk.feature.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nio.vomconfsdk.model.OptionBean
import com.nio.vomconfuisdk.nio.R

/** The options of a configurator dialog; the selected one is marked. */
class ConfDlgAdapter(private val context: Context, private val datas: List<OptionBean>) :
    RecyclerView.Adapter<ConfDlgAdapter.VH>() {
    fun interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    class VH(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_option_name)
        val price: TextView = view.findViewById(R.id.tv_option_price)
    }

    private var listener: OnItemClickListener? = null
    private var selected = -1

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /** Marks this position as the selection. */
    fun setSelectedPosition(position: Int) {
        selected = position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VH(LayoutInflater.from(context).inflate(R.layout.item_conf_dlg_option, parent, false))

    override fun onBindViewHolder(holder: VH, position: Int) {
        val option = datas[position]
        holder.name.text = option.name
        holder.price.text = if (option.price > 0) "¥" + option.price.toLong() else ""
        holder.itemView.isSelected = position == selected
        holder.itemView.setOnClickListener { listener?.onItemClick(it, holder.adapterPosition) }
    }

    override fun getItemCount() = datas.size
}
