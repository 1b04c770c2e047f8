package com.nio.vomorderuisdk.domain.bean.lovecar

/** The car tab's header: the user's car and its order. */
class LoveCarHeaderBean {
    var carInfo: CarInfoBean? = null

    class CarInfoBean {
        var carType: String? = null
        var order: TopLayerBean.OrderBean? = null
    }
}
