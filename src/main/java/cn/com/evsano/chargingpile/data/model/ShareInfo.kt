/*
 * Share payload parsed by Gson. It holds an id, a picture, a title, a description and a landing
 * page, each declared as a non-null String.
 */
package cn.com.evsano.chargingpile.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ShareInfo(
    @SerializedName("share_info_id")
    var shareInfoId: String,
    @SerializedName("share_pic")
    var sharePic : String,
    @SerializedName("share_title")
    var shareTitle: String,
    @SerializedName("description")
    var description: String,
    @SerializedName("landing_page")
    var landingPage: String


) : Serializable
