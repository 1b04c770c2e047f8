package com.nio.app.favoritecar.data.bean

import androidx.annotation.Keep

/** A link of the page: its label, picture and where it goes. */
@Keep
data class LinkDataBean(
        val label: String?,
        val image: String?,
        val link: String?
)
