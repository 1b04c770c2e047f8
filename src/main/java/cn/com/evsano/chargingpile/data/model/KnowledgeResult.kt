package cn.com.evsano.chargingpile.data.model

import com.google.gson.annotations.SerializedName

/** A common problem with its answer. */
class KnowledgeResult {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("content")
    var content: String? = null
}
