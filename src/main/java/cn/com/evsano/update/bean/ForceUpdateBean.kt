package cn.com.evsano.update.bean

import com.google.gson.annotations.SerializedName

/** A newer app version that the server offers: whether it must be taken, and how often it may be offered. */
class ForceUpdateBean(
    val version: String? = null,
    val message: String? = null,
    @SerializedName("download_url") val downloadUrl: String? = null,
    @SerializedName("is_force") val isForce: Boolean = false,
    @SerializedName("remind_count") val remindCount: Int? = null
)
