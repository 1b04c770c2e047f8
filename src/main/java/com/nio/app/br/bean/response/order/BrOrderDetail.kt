package com.nio.app.br.bean.response.order

import com.nio.app.br.bean.BrParcelable
import com.nio.app.br.bean.brCreator
import com.nio.app.br.bean.response.BrStation

class BrOrderDetail(
    val orderId: String?,
    val title: String?,
    val serviceStateDesc: String?,
    val station: BrStation?,
    val overdueInfo: String?,
    val overdueAmount: Double,
    val queueLink: String?,
    val invoiceFormUrl: String?,
    val hasInvoiceInfo: Boolean,
    val fee: BrPaymentFee?,
    val periodInfo: List<BrPeriodInfo>?,
    val serviceInfo: BrServiceInfo?
)

class BrPaymentFee(val totalFee: String?, val paidFee: String?) : BrParcelable() {
    companion object {
        @JvmField val CREATOR = brCreator<BrPaymentFee>()
    }
}

/** The fee of one rental period. */
class BrPeriodInfo(val period: String?, val fee: String?) : BrParcelable() {
    companion object {
        @JvmField val CREATOR = brCreator<BrPeriodInfo>()
    }
}
