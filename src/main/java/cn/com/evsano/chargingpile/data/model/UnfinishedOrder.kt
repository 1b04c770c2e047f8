/*
 * Models an unfinished one-click power order as mapped by Gson, nested in an otherwise empty
 * UnfinishedOrder holder. A nested Status enum is matched by its JSON names, and isNotPay decides
 * whether payment is still owed.
 */
package cn.com.evsano.chargingpile.data.model

import com.google.gson.annotations.SerializedName

class UnfinishedOrder {

    data class UnfinishedOneClickPowerOrder(
        @SerializedName("order_id")
        var orderId: String,
        @SerializedName("status")
        var status: Status,
        @SerializedName("payment_status")
        var paymentStatus: Int?,
        @SerializedName("payment_need")
        var paymentNeeded: Boolean?,
        @SerializedName("payment_amount")
        var paymentAmount: Double?,
        @SerializedName("swap_number")
        val swapNumber: Int?,
        @SerializedName("resource_name")
        val powerSwapName: String?
    ) {
        // Payment is required, status is 1 and a positive amount is still due
        fun isNotPay(): Boolean {
            // Copied to a local val so the null check can smart-cast it, which a mutable var
            // property does not allow.
            val paymentInt = paymentAmount
            // For example, a required payment with status 1 and amount 0.0 gives false, and a null
            // paymentNeeded also gives false.
            return paymentNeeded == true && paymentStatus == 1 && paymentInt != null && paymentInt > 0
        }

        /**
         * Gson picks each constant by its SerializedName string, and desc carries a display label.
         */
        enum class Status(var desc: String) {
            @SerializedName("CREATED")
            CREATED("已创建"),

            @SerializedName("IN_SERVICE")
            IN_SERVICE("服务中"),

            @SerializedName("FINISHED")
            FINISHED("已完成"),

            @SerializedName("CANCELED")
            CANCELED("已取消"),

            @SerializedName("TERMINATED")
            TERMINATED("已终止")
        }
    }
}
