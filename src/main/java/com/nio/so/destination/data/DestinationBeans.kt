package com.nio.so.destination.data

/** A city where destination travel is served. */
class CityData {
    var cityId: Long = 0
    var cityName: String? = null
}

/** A pick-up place of a city. */
class AddressLocation {
    var cityId: Long = 0
    var name: String? = null
    var address: String? = null
}

/** A city's service: its places, its prices (per started hour, per kilometre) and the service terms (HTML). */
class CityDetailInfo {
    var cityId: Long = 0
    var cityName: String? = null
    var addresses: MutableList<AddressLocation?>? = null
    var hourPrice: Double = 0.0
    var kilometrePrice: Double = 0.0
    var protocolHtml: String? = null
}

class CreateOrderResponse {
    var orderNo: String? = null
}
