package cn.com.evsano.chargingpile.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A coupon the user may pay a charging order with. */
class Coupon : Serializable {
    @SerializedName("coupon_id")
    var couponId: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("amount")
    var amount: String? = null
}
