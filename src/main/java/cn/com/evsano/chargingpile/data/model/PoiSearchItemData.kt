package cn.com.evsano.chargingpile.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One place found by the POI search. */
class PoiSearchItemData : Serializable {
    @SerializedName("name")
    var name: String? = null
    @SerializedName("address")
    var address: String? = null
    @SerializedName("latitude")
    var latitude: Double? = null
    @SerializedName("longitude")
    var longitude: Double? = null
    /** "charger" for a charging resource, else a plain place. */
    @SerializedName("type")
    var type: String? = null
}
