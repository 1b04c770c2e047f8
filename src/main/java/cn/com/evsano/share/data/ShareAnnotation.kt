package cn.com.evsano.share.data

import java.io.Serializable

/** A marked piece of a shared text (a mention or a topic): its kind, id and place in the text. */
class ShareAnnotation(val type: String?, val id: String?, val start: Int, val end: Int) : Serializable
