package com.nio.lib.unlock.tsp.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** One virtual key kept on this device: the key and the car it opens. */
@Keep
class VirtualKeyData(
    @SerializedName("key_id") val keyId: String? = null,
    @SerializedName("vehicle_name") val vehicleName: String? = null,
    @SerializedName("vin") val vin: String? = null
)
