package com.nio.paymentv2.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.nio.paymentsdk.bean.PayRequestInfo

/** A pay order as the pay server answers it: what is unpaid in cash and in credit, and whether it may be paid in parts ("Y"). */
class QueryOrderPayMethodBean : PayRequestInfo() {
    @SerializedName("unpaid_cash")
    var unpaidCash: Double? = null
    @SerializedName("unpaid_credit")
    var unpaidCredit: Double? = null
    @SerializedName("more_payment")
    var morePayment: String? = null

    fun isMorePayment(): String? = morePayment

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QueryOrderPayMethodBean> = JsonCreator(QueryOrderPayMethodBean::class.java)
    }
}
