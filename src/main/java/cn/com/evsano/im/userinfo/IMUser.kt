/*
 * IM user profile bound from JSON through snake_case SerializedName keys, with every field
 * nullable so absent keys leave null.
 */
package cn.com.evsano.im.userinfo

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class IMUser (
    @SerializedName("im_id")
    var imId: String?,
    @SerializedName("nick")
    var nick: String?,
    @SerializedName("head_image_url")
    var headImageUrl: String?,
    @SerializedName("gender")
    var gender: String?,
    @SerializedName("status")
    var status: Int?
)
