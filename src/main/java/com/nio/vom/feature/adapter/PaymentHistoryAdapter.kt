package com.nio.vom.feature.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nio.vom.R
import com.nio.vom.feature.bill.payment.PaymentHistoryModel

/** The rows of the payment history. */
class PaymentHistoryAdapter(private val context: Context, private val items: List<PaymentHistoryModel>) :
    RecyclerView.Adapter<`PaymentHistoryAdapter$ViewHolder`>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        `PaymentHistoryAdapter$ViewHolder`(LayoutInflater.from(context).inflate(R.layout.otd_bill_item_payment_history, parent, false))

    override fun onBindViewHolder(holder: `PaymentHistoryAdapter$ViewHolder`, position: Int) {
        val item = items[position]
        holder.titleView.text = item.paymentMethodName
        holder.statusView.text = item.paymentStatus
        holder.timeView.text = item.paymentDate
        holder.priceView.text = item.paymentAmount
    }

    override fun getItemCount() = items.size
}
