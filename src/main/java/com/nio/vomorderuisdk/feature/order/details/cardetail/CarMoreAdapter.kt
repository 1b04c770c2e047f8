package com.nio.vomorderuisdk.feature.order.details.cardetail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nio.vomorderuisdk.feature.order.details.model.cardetail.ContractInfo
import com.niohouse.orderuisdk.R

/** The contracts of the "more" page: name and sign status; a tap tells the listener which one. */
class CarMoreAdapter(private val context: Context, private val list: List<ContractInfo>, private val orderNo: String?) :
        RecyclerView.Adapter<CarMoreAdapter.Holder>() {
    private var onItemClick: OnItemClick? = null

    fun setOnItemClick(onItemClick: OnItemClick?) {
        this.onItemClick = onItemClick
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_contract_name)
        val status: TextView = view.findViewById(R.id.tv_sign_status)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(context).inflate(R.layout.item_contract, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val contract = list[position]
        holder.name.text = contract.contractName
        holder.status.text = contract.signStatusDesc
        holder.itemView.setOnClickListener { onItemClick?.onItemClick(contract) }
    }

    override fun getItemCount() = list.size

    fun interface OnItemClick {
        fun onItemClick(contractInfo: ContractInfo?)
    }
}
