package com.nio.app.favoritecar.data.bean

import androidx.annotation.Keep

/** A service card of the page: its header and the charge, recommended or NIO service it shows, with hot services. */
@Keep
data class ServiceBlockBean(
        val headerTitle: String?,
        val chargeService: ChargeServiceBean?,
        val recommendService: RecommendServiceBean?,
        val nioService: NioServiceBean?,
        val hotServices: List<LinkDataBean>?
)
