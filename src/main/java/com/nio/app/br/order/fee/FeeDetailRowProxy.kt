package com.nio.app.br.order.fee

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nio.app.br.R
import com.nio.app.br.bean.response.order.BrPaymentFee
import com.nio.app.br.bean.response.order.BrPeriodInfo
import com.nio.app.br.comm.adapter.BrViewHolderProxy

/** A fee row: the order's total and paid fee, or one period and its fee. */
class FeeDetailRowProxy : BrViewHolderProxy<Any, FeeDetailRowProxy.RowVh>() {
    class RowVh(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(R.id.tv_name)
        val valueView: TextView = view.findViewById(R.id.tv_value)
    }

    override fun <T> matches(data: T?) = data is BrPaymentFee || data is BrPeriodInfo

    override fun inflateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        RowVh(inflater.inflate(R.layout.br_layout_fee_row, parent, false))

    override fun bindViewHolder(data: Any, viewHolder: RowVh) {
        val context = viewHolder.itemView.context
        if (data is BrPaymentFee) {
            viewHolder.nameView.text = context.getString(R.string.br_fee_total, data.totalFee)
            viewHolder.valueView.text = context.getString(R.string.br_fee_paid, data.paidFee)
        } else if (data is BrPeriodInfo) {
            viewHolder.nameView.text = data.period
            viewHolder.valueView.text = data.fee
        }
    }
}
