package com.nio.community.common.model

import com.google.gson.annotations.SerializedName

/** A channel of the community (a board of posts). */
class ChannelItem(
    @SerializedName("channel_id") val channelId: String? = null,
    @SerializedName("name") val name: String? = null,
)
