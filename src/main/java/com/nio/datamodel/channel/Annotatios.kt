package com.nio.datamodel.channel

import com.google.gson.annotations.SerializedName

/** A marked range of a text: a mentioned user (type 1), a topic (type 2), or a search hit; start..end in the text. */
class Annotatios(
    var start: Int = 0,
    var end: Int = 0,
    var type: Int = 0,
    @SerializedName("user_id") var userId: Long = 0,
    var name: String? = null,
    @SerializedName("topic_id") var topicId: Long = 0
)
