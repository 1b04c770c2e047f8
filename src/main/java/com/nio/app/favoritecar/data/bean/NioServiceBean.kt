package com.nio.app.favoritecar.data.bean

import androidx.annotation.Keep

@Keep
data class NioServiceBean(
        val image: String?,
        val title: String?,
        val textLink: LinkDataBean?
)
