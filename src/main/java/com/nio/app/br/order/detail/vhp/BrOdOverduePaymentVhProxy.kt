/*
 * Binds an overdue-payment row. The holder looks up the info text and pay button views once, and
 * each bindData call sets the overdue text and attaches a new pay click listener built from this
 * holder.
 */
package com.nio.app.br.order.detail.vhp

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nio.app.br.R
import com.nio.app.br.order.detail.vhm.facade.OdOverduePayment

class BrOdOverduePaymentVhProxy {
    inner class OverduePaymentVH(view: View): RecyclerView.ViewHolder(view) {
        private val overdueInfoView: TextView = view.findViewById(R.id.tv_overdue_payment)
        private val payButtonView: TextView = view.findViewById(R.id.tv_pay_btn)

        fun bindData(payment: OdOverduePayment) {
            overdueInfoView.text = payment.overdueInfo
            payButtonView.setOnClickListener(OverduePaymentPayClickListener(this))
        }
    }
}
