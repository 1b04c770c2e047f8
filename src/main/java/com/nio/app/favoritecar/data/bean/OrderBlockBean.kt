package com.nio.app.favoritecar.data.bean

import androidx.annotation.Keep

/** The title bar's order: the order number, car type and name, and its status. */
@Keep
data class OrderBlockBean(
        val orderNo: String?,
        val carType: String?,
        val carName: String?,
        val statusName: String?
)
