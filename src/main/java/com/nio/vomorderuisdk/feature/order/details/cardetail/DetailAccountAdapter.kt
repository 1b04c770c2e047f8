package com.nio.vomorderuisdk.feature.order.details.cardetail

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nio.vomorderuisdk.feature.order.details.model.cardetail.BillingInfoBean
import com.nio.vomorderuisdk.feature.order.paydetail.CashPayDetailActivity
import com.niohouse.orderuisdk.R

/** The payments of an order: title and amount; a tap opens the payment's details. */
class DetailAccountAdapter(private val context: Context, private val payments: List<BillingInfoBean.PaymentInfoBean>) :
        RecyclerView.Adapter<DetailAccountAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_contract_name)
        val amount: TextView = view.findViewById(R.id.tv_sign_status)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(context).inflate(R.layout.item_contract, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val payment = payments[position]
        holder.title.text = payment.title
        holder.amount.text = payment.amount
        holder.itemView.setOnClickListener(`DetailAccountAdapter$$Lambda$0`(this, payment))
    }

    override fun getItemCount() = payments.size

    fun onPaymentClick(payment: BillingInfoBean.PaymentInfoBean, view: View) {
        context.startActivity(Intent(context, CashPayDetailActivity::class.java).putExtra("paymentNo", payment.paymentNo))
    }
}
