package cn.com.evsano.chargingmap.service.model

import com.google.gson.annotations.SerializedName

/** The kinds of resource the map shows, as the server names them. */
enum class ResourceType {
    @SerializedName("power_swap")
    POWER_SWAP,
    @SerializedName("charge_station")
    CHARGE_STATION,
    @SerializedName("fake_power_swap")
    FAKEPOWER_SWAP,
    @SerializedName("power_charger")
    POWER_CHARGER,
    @SerializedName("power_swap_clone")
    POWER_SWAP_CLONE
}
