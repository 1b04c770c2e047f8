package com.nio.community.common.model

import com.google.gson.annotations.SerializedName

/** A place that a post can name. */
class LocationItem(
    @SerializedName("name") val name: String? = null,
    @SerializedName("address") val address: String? = null,
)
