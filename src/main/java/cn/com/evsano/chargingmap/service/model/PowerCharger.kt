package cn.com.evsano.chargingmap.service.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PowerCharger {
    /**
     * Both fields are nullable. Gson leaves them null when the keys are missing.
     */
    data class PlugCharging constructor(
        @SerializedName("text")
        val text: String?,
        @SerializedName("link")
        val link: String?
    ) : Serializable
}
