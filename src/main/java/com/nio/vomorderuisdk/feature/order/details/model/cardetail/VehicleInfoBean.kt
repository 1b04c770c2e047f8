package com.nio.vomorderuisdk.feature.order.details.model.cardetail

/** The car of an order: configuration shown, VIN, price, type, name picture and the chosen options. */
class VehicleInfoBean {
    var displayConf: String? = null
    var vin: String? = null
    var vehiclePrice: String? = null
    var carType: String? = null
    var carNamePic: String? = null
    var selectionMap: String? = null
    var optionList: List<OptionListBean>? = null

    /** One chosen option: its type and code. */
    class OptionListBean {
        var type: String? = null
        var code: String? = null
    }
}
