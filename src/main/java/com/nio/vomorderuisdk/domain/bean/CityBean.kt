package com.nio.vomorderuisdk.domain.bean

/** A city: its id and name. */
class CityBean {
    var cityId: String? = null
    var cityName: String? = null
}
