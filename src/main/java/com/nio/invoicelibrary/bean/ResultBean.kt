package com.nio.invoicelibrary.bean

import com.google.gson.annotations.SerializedName

/**
 * An invoice: as the user fills it in, type (1 personal, 2 company), title, tax code (company) and email; as the
 * server answers a request, its kind (3 = issued again) and the order it is for.
 */
class ResultBean(
    val type: Int? = null,
    val title: String? = null,
    val taxCode: String? = null,
    val email: String? = null,
    @SerializedName("order_no") val orderNo: String? = null
)
