/*
 * Gson response holding the manual link, null when absent.
 */
package com.nio.pe.oss.mypowerhome.library.service.repository.response

import com.google.gson.annotations.SerializedName

data class PowerHomeManual(
        @SerializedName("manual_url") val manualUrl: String? = null
)
