package com.nio.community.common.model

import com.google.gson.annotations.SerializedName

/** A topic's page: its name, description, link to share, and the titles of its hot and newest posts. */
class TopicDetail(
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("share_url") val shareUrl: String? = null,
    @SerializedName("hot_posts") val hotPosts: List<String>? = null,
    @SerializedName("new_posts") val newPosts: List<String>? = null,
)
