package cn.com.evsano.chargingpile.data.model

import com.google.gson.annotations.SerializedName

/** A charging station's description. */
class ChargingPileDescModel {
    @SerializedName("id")
    var id: String? = null
    @SerializedName("name")
    var name: String? = null
    @SerializedName("address")
    var address: String? = null
}
