package com.nio.vomorderuisdk.feature.order.details.model.cardetail

/** The purchase card of a car order: the card's lines and the city the car is registered in. */
class PriceInfoBean : CarCommonInfoBean() {
    var registrationCity: CarDetailBean.RegistrationCityBean? = null
}
