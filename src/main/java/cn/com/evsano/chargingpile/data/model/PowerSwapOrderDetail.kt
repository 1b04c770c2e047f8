package cn.com.evsano.chargingpile.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.concurrent.TimeUnit

/** A power-swap order: waiting in the queue (with its queue number), swapping, waiting for payment, or done. */
class PowerSwapOrderDetail : Serializable {
    @SerializedName("order_id")
    private var order_id: String? = null

    /** "await", "swapping", "wait_pay", "completed" or "cancel". */
    @SerializedName("status")
    var status: String? = null

    @SerializedName("swap_number")
    var swapNumber: Int? = null

    /** "paid" once paid. */
    @SerializedName("pay_status")
    var payStatus: String? = null

    /** Seconds. */
    @SerializedName("create_time")
    var createTime: Long = 0

    /** Seconds. */
    @SerializedName("finish_time")
    var finishTime: Long = 0

    @SerializedName("operator_name")
    var operatorName: String? = null

    @SerializedName("swap_name")
    var swapName: String? = null

    @SerializedName("pay_type_desc")
    var paytypedesc: String? = null

    @SerializedName("actual_price")
    var actualPrice: String? = null

    @SerializedName("queue_desc")
    var queueDesc: QueueDesc? = null

    @SerializedName("queue_list")
    var queueList: ArrayList<NormalQueue>? = null

    fun getOrderId(): String? = order_id

    fun setOrder_id(orderId: String?) {
        order_id = orderId
    }

    val isAwait: Boolean get() = status == "await"
    val isSwaping: Boolean get() = status == "swapping"
    val isWaitPay: Boolean get() = status == "wait_pay"
    val isCompleted: Boolean get() = status == "completed"
    val isCancel: Boolean get() = status == "cancel"
    val isPaid: Boolean get() = payStatus == "paid"

    fun getConvertCreateTime(unit: TimeUnit): Long = unit.convert(createTime, TimeUnit.SECONDS)

    fun getEndTime(unit: TimeUnit): Long = unit.convert(finishTime, TimeUnit.SECONDS)

    /** The queue reminder: whether someone cut in, the user's number and the explanation dialog's text. */
    class QueueDesc : Serializable {
        @SerializedName("cut_swaping_line_reminder")
        var isCutSwapingLineReminder: Boolean = false

        @SerializedName("number")
        var number: String? = null

        @SerializedName("cut_swaping_line_reminder_dialog")
        var cutSwapingLineReminderDialog: String? = null
    }

    /** One car ahead in the queue. */
    class NormalQueue : Serializable {
        @SerializedName("number")
        var number: String? = null

        @SerializedName("desc")
        var desc: String? = null
    }
}
