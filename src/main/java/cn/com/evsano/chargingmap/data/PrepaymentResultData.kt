package cn.com.evsano.chargingmap.data

import com.google.gson.annotations.SerializedName

/** Whether the prepayment of a charging group has been paid. */
class PrepaymentResultData {
    @SerializedName("paid")
    var paid: Boolean = false
}
