package cn.com.evsano.chargingpile.data.model

import com.google.gson.annotations.SerializedName

/** A user who contributed to a resource's information. */
class Contributor {
    @SerializedName("name")
    var name: String? = null
    @SerializedName("avatar")
    var avatar: String? = null
}
