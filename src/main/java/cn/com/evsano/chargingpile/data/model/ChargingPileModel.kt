package cn.com.evsano.chargingpile.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A charging-pile resource on the map. */
class ChargingPileModel {
    /** The clone of a power-swap station that stands in for it; its description may carry "imgLink=<url>". */
    class SwapClone : Serializable {
        @SerializedName("description")
        var description: String? = null
    }

    /** A charging resource on a planned route. */
    class Power : Serializable {
        @SerializedName("id")
        var id: String? = null

        @SerializedName("name")
        var name: String? = null
    }
}
