/*
 * Wraps one ShareInfo under the landing_page_share_info key so Gson can parse that nested object.
 */
package cn.com.evsano.chargingpile.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LandingPageShareInfo(
    @SerializedName("landing_page_share_info")
    var landingPageShareInfo: ShareInfo
) : Serializable
