package cn.com.evsano.chargingpile.data.model

import com.google.gson.annotations.SerializedName

/** The V2G (SGC) page's user token: the token, until when it holds, and the page's address. */
class SgcUserToken {
    @SerializedName("user_token")
    var userToken: String? = null

    @SerializedName("user_token_available_time")
    var userTokenAvailableTime: Long = 0

    @SerializedName("url")
    var url: String? = null
}
