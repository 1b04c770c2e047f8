package com.nio.invoicelibrary.bean

import com.google.gson.annotations.SerializedName

/**
 * An invoice as the user fills it in: type (1 personal, 2 company, 3 issued again), title, tax code (company) and
 * email, and the order it is for.
 */
class ResultBean(
    val type: Int?,
    val title: String?,
    val taxCode: String?,
    val email: String?,
    @SerializedName("order_no") val orderNo: String? = null
)
