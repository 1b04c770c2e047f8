package cn.com.evsano.pe.data.model

/** A place: its position, name, address, city, district and map id. */
class Poi(
    var latitude: Double? = null,
    var longitude: Double? = null,
    var name: String? = null,
    var address: String? = null,
    var city: String? = null,
    var district: String? = null,
    var poiId: String? = null
)
