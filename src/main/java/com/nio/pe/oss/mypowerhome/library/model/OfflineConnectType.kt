/*
 * Offline connection kinds; Gson maps them to the strings "1" and "2".
 */
package com.nio.pe.oss.mypowerhome.library.model

import com.google.gson.annotations.SerializedName

enum class OfflineConnectType {
    @SerializedName("1")
    WIFI,
    @SerializedName("2")
    BLUETOOTH
}
