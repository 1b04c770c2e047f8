package com.nio.invoicelibrary.bean

import com.google.gson.annotations.SerializedName

/** The invoice that was asked for: its kind (3 = issued again) and the order it is for. */
class ResultBean(val type: Int = 0, @SerializedName("order_no") val orderNo: String? = null, val title: String? = null)
