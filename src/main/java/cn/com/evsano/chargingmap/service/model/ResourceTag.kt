/*
 * One label on a resource as Gson reads it: tag_type picks a Type constant and text becomes name.
 */
package cn.com.evsano.chargingmap.service.model

import com.google.gson.annotations.SerializedName

class ResourceTag {
    /**
     * Under Gson's enum handling, a tag_type string that matches none of the names below leaves
     * this null.
     */
    @SerializedName("tag_type")
    var type: Type? = null
    @SerializedName("text")
    var name: String? = null

    /**
     * "tag_type":{
     *     "desc":"标签类型", positive
     *     "type":"value_type",
     *     "example":"value"
     *    },
     * "text": "标签的值",
     * "bg_url": " 标签背景图片",
     * "text_color": "#D2F8D2", #8F9475
     */
    enum class Type {
        @SerializedName("positive")
        POSITIVE,
        @SerializedName("negative")
        NEGATIVE,
        @SerializedName("recommend_reason")
        RECOMMEND_REASON,
        @SerializedName("activity")
        ACTIVITY
    }

}
