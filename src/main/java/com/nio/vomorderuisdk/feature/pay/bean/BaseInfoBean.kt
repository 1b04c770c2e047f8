package com.nio.vomorderuisdk.feature.pay.bean

/** What the Fury pay sheet offers: the buyer as known, the intention price, contracts, picture, button and tips. */
class BaseInfoBean {
    var orderPerson: OrderPersonBean? = null
    var intentionPrice: Double = 0.0
    var contracts: List<ContractsBean>? = null
    var image: String? = null
    var labelOnButton: String? = null
    var tips: String? = null

    class OrderPersonBean {
        var provinceName: String? = null
        var provinceId: String? = null
        var cityName: String? = null
        var cityId: String? = null
        var name: String? = null
        var telephone: String? = null
    }

    class ContractsBean {
        var name: String? = null
        var link: String? = null
    }
}
