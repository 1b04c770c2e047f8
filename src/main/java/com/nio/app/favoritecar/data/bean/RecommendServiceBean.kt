package com.nio.app.favoritecar.data.bean

import androidx.annotation.Keep

/** A recommended product: its pictures, name, three attributes with their labels and a link. */
@Keep
data class RecommendServiceBean(
        val bgImage: String?,
        val image: String?,
        val productName: String?,
        val mainAttribute: String?,
        val mainAttributeLabel: String?,
        val secondaryAttribute: String?,
        val secondaryAttributeLabel: String?,
        val thirdAttribute: String?,
        val thirdAttributeLabel: String?,
        val textLink: LinkDataBean?
)
