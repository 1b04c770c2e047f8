package cn.com.evsano.chargingpile.data.model

import com.google.gson.annotations.SerializedName

/** The server's answer to a parking-fee deduction for a charging order. */
class ParkingFeeDeductResultInfo {
    @SerializedName("deduct_note")
    var deductNote: String? = null
}
