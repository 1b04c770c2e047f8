/*
 * Carries whether the car type may be changed, with alert details, toast text, title, subtitle and
 * options, bound from JSON by Gson.
 */
package com.nio.vomuicore.domain.bean

import com.google.gson.annotations.SerializedName

data class ChangeCarTypeBean(
    var downpayment: AlertInfo?,
    var intention: AlertInfo?,

    @SerializedName("isAllowToChange")
    var isAllowToChange: Boolean?,

    @SerializedName("showAlert")
    var showAlert: Boolean?,

    @SerializedName("toast")
    var toast: String?,
    var title: String?,
    var subtitle: String,
    var options: List<Option>?
)
