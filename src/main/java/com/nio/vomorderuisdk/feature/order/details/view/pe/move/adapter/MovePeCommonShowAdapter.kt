package com.nio.vomorderuisdk.feature.order.details.view.pe.move.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nio.vomorderuisdk.feature.order.details.view.pe.move.bean.ItemPeCommon
import com.nio.vomuicore.utils.AppToast
import com.nio.vomuicore.utils.CommonUtils
import com.niohouse.orderuisdk.R

/** The lines of a PE move order: label and value; a tap on a copyable line copies its value. */
class MovePeCommonShowAdapter(private val context: Context, private val items: List<ItemPeCommon>) :
        RecyclerView.Adapter<MovePeCommonShowAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val key: TextView = view.findViewById(R.id.tv_contract_name)
        val value: TextView = view.findViewById(R.id.tv_sign_status)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(context).inflate(R.layout.item_contract, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.key.text = item.key
        holder.value.text = item.value
        holder.itemView.setOnClickListener(`MovePeCommonShowAdapter$$Lambda$0`(this, item))
    }

    override fun getItemCount() = items.size

    fun onItemClick(item: ItemPeCommon, view: View) {
        if (item.isCloneable) {
            CommonUtils.copyToClipboard(item.value, view.context)
            AppToast.show(R.string.app_order_copy_success)
        }
    }
}
