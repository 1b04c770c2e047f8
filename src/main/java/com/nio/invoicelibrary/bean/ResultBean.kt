package com.nio.invoicelibrary.bean

/** An invoice as the user fills it in: type (1 personal, 2 company), title, tax code (company) and email. */
class ResultBean(val type: Int?, val title: String?, val taxCode: String?, val email: String?)
import com.google.gson.annotations.SerializedName

/** The invoice that was asked for: its kind (3 = issued again) and the order it is for. */
class ResultBean(val type: Int = 0, @SerializedName("order_no") val orderNo: String? = null, val title: String? = null)
