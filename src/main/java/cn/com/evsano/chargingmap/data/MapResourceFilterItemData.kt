/*
 * Gson maps the JSON keys desc and value onto tagName and tagId, and reads type under its own
 * name.
 */
package cn.com.evsano.chargingmap.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MapResourceFilterItemData : Serializable {

    constructor()

    /**
     * isRecord and isCustom default to false when the caller omits them.
     */
    constructor(tagName: String, tagId: String, isRecord: Boolean = false, isCustom: Boolean = false) {
        this.tagName = tagName
        this.tagId = tagId
        this.isRecord = isRecord
        this.isCustom = isCustom
    }

    @SerializedName("desc")
    var tagName = ""
    @SerializedName("value")
    var tagId = ""
    var type = ""
    @SerializedName("isRecord")
    var isRecord = false
    @SerializedName("isCustom")
    var isCustom = false
}
