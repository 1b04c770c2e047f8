package com.nio.app.favoritecar.data.bean

import androidx.annotation.Keep

/** The favourite-car page: the orders (cars) of the user, the banner, the service cards, guides and tips. */
@Keep
data class PageInfoBean(
        val orderBlocks: List<OrderBlockBean>?,
        val fullScreenBlock: List<FullScreenBlockItemBean>?,
        val serviceBlocks: List<ServiceBlockBean>?,
        val guides: List<LinkDataBean>?,
        val tips: String?
)
