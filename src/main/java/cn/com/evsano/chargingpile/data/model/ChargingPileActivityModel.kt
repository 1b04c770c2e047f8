package cn.com.evsano.chargingpile.data.model

import com.google.gson.annotations.SerializedName

/** A promotion running at a charging station. */
class ChargingPileActivityModel {
    @SerializedName("title")
    var title: String? = null
    @SerializedName("link")
    var link: String? = null
}
