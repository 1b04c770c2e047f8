package com.nio.vomorderuisdk.domain.bean

/** A city: its id and name, its province, and whether it is where the phone is. */
class CityBean {
    var cityId: String? = null
    var cityName: String? = null
    var provinceId: String? = null
    var provinceName: String? = null
    var isCurrentCity: Boolean = false
}
