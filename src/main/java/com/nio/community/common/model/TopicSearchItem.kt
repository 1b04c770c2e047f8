package com.nio.community.common.model

import com.google.gson.annotations.SerializedName

/** A topic as the topic search lists it. */
class TopicSearchItem(
    @SerializedName("name") val name: String? = null,
    @SerializedName("topic_id") val topicId: Long? = null,
)
