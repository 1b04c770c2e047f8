package com.nio.vomorderuisdk.domain.bean.lovecar

/** The floating layer on top of the car tab: the order it points to. */
class TopLayerBean {
    var order: OrderBean? = null

    class OrderBean {
        var title: String? = null
        var link: String? = null
    }
}
