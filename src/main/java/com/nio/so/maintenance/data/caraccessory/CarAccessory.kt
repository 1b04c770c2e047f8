package com.nio.so.maintenance.data.caraccessory

/** An accessory package to install: its parts, the city, the install terms and the kinds of parking. */
class CarAccessoryInfo {
    var cityName: String? = null
    var cityCode: String? = null
    var carPartsList: ArrayList<CarAccessoryOrderInfo>? = null
    var installProtocols: Protocol? = null
    var parkType: List<ParkType>? = null

    class Protocol {
        var html: String? = null
    }

    class ParkType {
        var typeName: String? = null
        var typeValue: String? = null
    }
}

/** One part of the package. */
class CarAccessoryOrderInfo {
    var partNo: String? = null
    var partName: String? = null
    var count = 0
}

/** One step of an install order. */
class OrderStepItem {
    var title: String? = null
}
