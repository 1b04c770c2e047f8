/*
 * Holds a charging resource as Gson fills it from JSON, with a list of Tip lines and a
 * PlugCharging text-and-link pair; every field is nullable because any key may be missing from the
 * response.
 */
package cn.com.evsano.chargingmap.service.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PowerCharger {
    @SerializedName("id")
    var id: String? = null
    @SerializedName("name")
    var name: String? = null
    @SerializedName("address")
    var address: String? = null
    @SerializedName("tips")
    var tips: List<Tip>? = null
    /**
     * Filled from the snake_case key comment_desc, like the other two-word fields here.
     */
    @SerializedName("comment_desc")
    var commentDesc: String? = null

    /** One tip line on a resource card: icon, text, and an optional link. */
    class Tip : Serializable {
        @SerializedName("icon")
        var icon: String? = null
        @SerializedName("text")
        var text: String? = null
        @SerializedName("link_text")
        var linkText: String? = null
        @SerializedName("link_content")
        var linkContent: String? = null
        @SerializedName("origin_text")
        var originText: String? = null
        @SerializedName("activity_explanation")
        var activityExplanation: String? = null
    }

    /**
     * Unlike Tip, its fields are read-only, and equality compares text and link.
     */
    data class PlugCharging constructor(
        @SerializedName("text")
        val text: String?,
        @SerializedName("link")
        val link: String?
    ) : Serializable
}
