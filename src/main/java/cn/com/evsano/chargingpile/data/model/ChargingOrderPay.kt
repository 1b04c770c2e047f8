package cn.com.evsano.chargingpile.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The payment the server opened for an order (or a prepayment) and its state. */
class ChargingOrderPay : Serializable {
    @SerializedName("order_id")
    var orderId: String? = null
    var pay_no: String? = null
    @SerializedName("pay_status")
    var payStatus: String? = null

    fun isPaid() = payStatus == "paid"
}
