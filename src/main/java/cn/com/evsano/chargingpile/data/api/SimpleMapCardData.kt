package cn.com.evsano.chargingpile.data.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The short card of a map resource: its id, type ("ChargeStation"/"CS", "PowerSwap"/"PS" ...), name, where it is. */
class SimpleMapCardData : Serializable {
    @SerializedName("id")
    var id: String? = null
    @SerializedName("type")
    var type: String? = null
    @SerializedName("name")
    var name: String? = null
    @SerializedName("address")
    var address: String? = null
    @SerializedName("location")
    var location: String? = null
}
