package com.nio.vomorderuisdk.utils

/** What the car tab shows now (car type, order, city), for the views and records that need it. */
class MyCarHomePageProvider private constructor() {
    private val values = HashMap<String, String?>()

    fun put(key: String, value: String?) {
        values[key] = value
    }

    fun get(key: String): String? = values[key]

    fun getCarType(): String? = values[CAR_TYPE]

    fun setCarType(carType: String?) {
        values[CAR_TYPE] = carType
    }

    companion object {
        private const val CAR_TYPE = "carType"
        private val INSTANCE = MyCarHomePageProvider()

        @JvmStatic
        fun getInstance(): MyCarHomePageProvider = INSTANCE
    }
}
