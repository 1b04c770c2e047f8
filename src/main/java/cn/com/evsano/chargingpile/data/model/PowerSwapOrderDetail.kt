package cn.com.evsano.chargingpile.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A power-swap order: waiting in the queue (with its queue number), swapping, or done. */
class PowerSwapOrderDetail : Serializable {
    /** "await", "swapping", or a later state. */
    @SerializedName("status")
    var status: String? = null

    @SerializedName("swap_number")
    var swapNumber: Int? = null

    val isAwait: Boolean get() = status == "await"
    val isSwaping: Boolean get() = status == "swapping"
}
