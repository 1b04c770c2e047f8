package cn.com.evsano.chargingpile.utils

import android.net.Uri

/** The V2G (SGC) page's token, held while the app runs: the user token with its expiry and the page's address. */
class SgcH5TokenManager private constructor() {
    var userToken: String? = null
    var userTokenAvailableTime: Long = 0
    var needRefresh = true
    var url: String? = null
    private var token: String = ""
    private var tokenValid = false

    fun setToken(token: String) {
        this.token = token
    }

    fun setTokenValid(valid: Boolean) {
        tokenValid = valid
    }

    fun isTokenValid() = tokenValid

    fun getToken() = token

    /** The page's address with the user token as its "token" parameter. */
    fun currentUrl(): String =
        Uri.parse(url.orEmpty()).buildUpon().appendQueryParameter("token", userToken.orEmpty()).build().toString()

    companion object {
        @JvmField
        val instance = SgcH5TokenManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
