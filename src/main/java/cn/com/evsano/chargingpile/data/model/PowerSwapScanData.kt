package cn.com.evsano.chargingpile.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What the server answers when the user scans at a power-swap station: the station and the queue. */
class PowerSwapScanData : Serializable {
    @SerializedName("power_swap_id")
    var powerSwapId: String? = null
    @SerializedName("power_swap_name")
    var powerSwapName: String? = null
    @SerializedName("queue_number")
    var queueNumber: Int? = null
}
