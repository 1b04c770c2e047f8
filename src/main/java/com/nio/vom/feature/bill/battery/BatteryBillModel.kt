package com.nio.vom.feature.bill.battery

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.nio.vom.R
import com.nio.vom.domian.bean.BatteryRentBillingBean
import com.nio.vom.view.CommonDialog
import com.nio.vomordersdk.model.CashPayDetailsInfo
import com.nio.vomuicore.utils.DoubleUtil
import com.nio.vomuicore.view.picker.view.DialogBuilder

/** A battery-rent month bill as rows: month, amounts, state; a bank transfer's payer opens on a tap. */
class BatteryBillModel(private val bill: BatteryRentBillingBean) : `CBatteryBill$IBatteryBill` {
    override fun getContentView(): String =
        "${bill.billingMonth ?: ""}账单待支付 ¥${DoubleUtil.formatAmount(bill.unPaidAmount)}"

    override fun createView(context: Context): View = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        addView(TextView(context).apply { id = R.id.tv_bill_amount; text = "¥" + DoubleUtil.formatAmount(bill.totalAmount) })
        addView(TextView(context).apply { id = R.id.tv_bill_status; text = bill.paymentStatus })
        bill.cashDetail?.let { detail ->
            addView(TextView(context).apply {
                id = R.id.tv_transfer_detail
                text = context.getString(R.string.vom_bill_transfer_detail)
                setOnClickListener(`BatteryBillModel$$Lambda$4`(detail))
            })
        }
    }

    companion object {
        /** Shows who paid by bank transfer and from which card. */
        @JvmStatic
        fun showPayDetails(info: CashPayDetailsInfo, view: View) {
            CommonDialog(DialogBuilder.newDialog(view.context))
                .title(R.string.vom_bill_transfer_detail)
                .content("${info.payerName ?: ""}  ${info.bankCard ?: ""}")
                .right(R.string.pickerview_submit)
                .build()
                .show()
        }
    }
}
