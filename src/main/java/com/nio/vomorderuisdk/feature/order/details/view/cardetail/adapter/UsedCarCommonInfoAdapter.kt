package com.nio.vomorderuisdk.feature.order.details.view.cardetail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nio.vomorderuisdk.feature.order.details.view.cardetail.bean.CarDetailInfoItemBean
import com.niohouse.orderuisdk.R

/** The lines of a used car's detail card: label and value; a clickable line runs its tap. */
class UsedCarCommonInfoAdapter(private val context: Context, private val items: List<CarDetailInfoItemBean>) :
        RecyclerView.Adapter<UsedCarCommonInfoAdapter.Holder>() {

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
        holder.itemView.setOnClickListener(if (item.isClickable) `UsedCarCommonInfoAdapter$$Lambda$0`(item) else null)
    }

    override fun getItemCount() = items.size

    companion object {
        @JvmStatic
        fun onItemClick(item: CarDetailInfoItemBean, view: View) {
            item.itemClickListener?.onClick(view)
        }
    }
}
