package com.nio.vomorderuisdk.feature.order.details.model.cardetail

/** The car of an order: configuration shown, VIN, price, type, name picture and the chosen options. */
class VehicleInfoBean {
    var displayConf: String? = null
    var vin: String? = null
    var vehiclePrice: String? = null
    var carType: String? = null
    var carNamePic: String? = null
    var selectionMap: String? = null
}
