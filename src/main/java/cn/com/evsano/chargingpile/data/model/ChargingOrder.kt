package cn.com.evsano.chargingpile.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A charging order as the server sends it; times are in seconds. */
class ChargingOrder : Serializable {
    @SerializedName("order_id")
    var orderId: String = ""
    @JvmField @SerializedName("group_id")
    var mGroupId: String? = null
    @JvmField @SerializedName("group_name")
    var mGroupName: String? = null
    @JvmField @SerializedName("operator_name")
    var mOperatorName: String? = null
    @JvmField @SerializedName("actual_price")
    var mActualPrice: String? = null
    @JvmField @SerializedName("pay_status")
    var mPayStatus: String? = null
    @JvmField @SerializedName("pay_status_desc")
    var mPayStatusDesc: String? = null
    /** "charging", "end" (charging over, not settled) or "finished". */
    var status: String? = null
    @SerializedName("create_time")
    var createTime: Long = 0
    @SerializedName("end_time")
    var endTime: Long = 0
    @SerializedName("consume_power")
    var consumePower: String? = null
    @SerializedName("fee_desc")
    var feeDesc: String? = null

    fun isEnd() = status == "end"
    fun isFinished() = status == "finished"
    fun isPaid() = mPayStatus == "paid"
}
