package cn.com.evsano.chargingpile.data.model

import com.google.gson.annotations.SerializedName

/** The state of a charging session reported by the pile. */
class ChargingInfo {
    @SerializedName("order_id")
    var orderId: String = ""
    @SerializedName("work_state")
    var workState: WorkState = WorkState.IDLE
    @SerializedName("consume_power")
    var consumePower: String? = null
    /** Set on the client from the state manager, not sent by the server. */
    @Transient
    var seedWait: String? = null

    enum class WorkState {
        @SerializedName("idle") IDLE,
        @SerializedName("charging") CHARGING,
        @SerializedName("stopped") STOPPED,
        @SerializedName("end") END;

        val isStarted get() = this == CHARGING
        val isStopped get() = this == STOPPED
        val isEnd get() = this == END
    }
}
