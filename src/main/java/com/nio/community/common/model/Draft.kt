package com.nio.community.common.model

import com.google.gson.annotations.SerializedName

/** The post being written, kept when the user leaves the screen. */
class Draft(@SerializedName("content") val content: String? = null)
