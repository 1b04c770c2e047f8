package com.nio.community.editor.model

import com.google.gson.annotations.SerializedName

/** The note being written, kept when the user leaves the screen. */
class NoteDraft(@SerializedName("title") val title: String? = null, @SerializedName("content") val content: String? = null)
