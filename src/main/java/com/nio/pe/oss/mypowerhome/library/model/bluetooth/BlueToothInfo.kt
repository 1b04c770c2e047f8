/*
 * Gson-mapped, Serializable record of a charger's Bluetooth name and pairing code, keyed by spot
 * id; every field is nullable.
 */
package com.nio.pe.oss.mypowerhome.library.model.bluetooth

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BlueToothInfo(
        @SerializedName("spot_id") private var chargerId: String? = null,
        @SerializedName("blue_tooth_id") val blueToothName: String? = null,
        @SerializedName("pairing_code")  val pairingCode: String? = null
): Serializable
