package cn.com.evsano.chargingmap.service.model

import com.google.gson.annotations.SerializedName

/** The state of one charging connector, as the server names it. */
enum class ConnectorState {
    @SerializedName("FAULT") FAULT,
    @SerializedName("FREE") FREE,
    @SerializedName("OFFLINE") OFFLINE,
    @SerializedName("SOC") SOC,
    @SerializedName("OCCUPY") OCCUPY,
    @SerializedName("UNKNOWN") UNKNOWN
}
