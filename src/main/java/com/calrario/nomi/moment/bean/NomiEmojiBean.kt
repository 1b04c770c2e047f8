package com.calrario.nomi.moment.bean

import com.google.gson.annotations.SerializedName

/** An expression of the car's assistant: its name, the action it goes with and its pictures (plain and selected). */
class NomiEmojiBean(
    @SerializedName("expression_name") var expressionName: String? = null,
    @SerializedName("action_name") var actionName: String? = null,
    @SerializedName("normal_image_url") var normalImageUrl: String? = null,
    @SerializedName("selected_image_url") var selectedImageUrl: String? = null
)
