package com.nio.vomconfuisdk.domain.bean

/** The versions of a car series to choose from, with the tip under them. */
class CarVersionBean(var tips: String? = null, var cars: List<Car>? = null) {
    class Car(
        var carType: String? = null,
        var title: String = "",
        var displayPrice: String = "",
        var desc: String = "",
        var avaiableTime: String = "",
        var img: String? = null
    )
}
