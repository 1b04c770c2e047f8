/*
 * Gson reads a prepaid order's amount, refund amount and refund status from JSON.
 */
package cn.com.evsano.chargingmap.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PrepaymentData(
        // 订单金额
        @SerializedName("amount")
        var amount: Int = 0,
        // 退款金额
        @SerializedName("refund_amount")
        var refundAmount: Int,
        // 退款状态
        // 2：退款成功
        @SerializedName("refund_status")
        var refundStatus: String)  : Serializable {
    /**
     * True only when refundStatus equals "2". Any other value, such as "1", gives false, and so
     * does a null that Gson left despite the non-null type.
     */
    fun isRefundFinish(): Boolean {
        return if (refundStatus != null && refundStatus.equals("2")) true else false
    }
}
