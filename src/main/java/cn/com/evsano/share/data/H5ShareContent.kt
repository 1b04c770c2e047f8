package cn.com.evsano.share.data

import java.io.Serializable

/** One piece of a page's rich share text: plain text, or a marked piece (type with an id, e.g. a mention). */
class H5ShareContent : Serializable {
    var type: String? = null
    var text: String? = null
    var id: String? = null

    fun getString(): String = text ?: ""

    /** The mark of this piece placed after [before]; null for plain text. */
    fun getShareAnnotation(before: String): ShareAnnotation? {
        if (type.isNullOrEmpty() || type == "text") return null
        return ShareAnnotation(type, id, before.length, before.length + getString().length)
    }
}
