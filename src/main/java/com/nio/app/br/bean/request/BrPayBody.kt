/*
 * Holds a payment amount and an Int type, which defaults to 1, for Gson serialization.
 */
package com.nio.app.br.bean.request

import com.google.gson.annotations.SerializedName

class BrPayBody {

    class PaymentInfo(
        @SerializedName("amount")
        val amount: Double,
        @SerializedName("type")
        val type: Int = 1
    )

}
