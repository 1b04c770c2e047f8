package cn.com.evsano.pe.data.model

/** A place found by a search: its name, address, city and position. */
class PoiData(val poiName: String, val address: String, val city: String, val lat: String, val lng: String)
