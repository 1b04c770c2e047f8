package com.nio.app.favoritecar.data.bean

import androidx.annotation.Keep

/** One page of the full-screen banner: the car's picture and logo, its words, links and how long it shows (ms). */
@Keep
data class FullScreenBlockItemBean(
        val image: String?,
        val logo: String?,
        val title: String?,
        val desc: String?,
        val textLink: LinkDataBean?,
        val buttonLink: LinkDataBean?,
        val displayTime: Long?,
        val isDefault: Boolean
)
