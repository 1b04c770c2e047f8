package cn.com.evsano.chargingpile.data.model.feedback

import com.google.gson.annotations.SerializedName

/** The feedback form the server offers; isCache marks a copy read back from the local cache. */
class FeedbackTemplate {
    @SerializedName("template_id")
    var templateId: String? = null
    var title: String? = null
    var isCache: Boolean = false
}
