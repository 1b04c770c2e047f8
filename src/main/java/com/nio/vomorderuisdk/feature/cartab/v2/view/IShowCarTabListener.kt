package com.nio.vomorderuisdk.feature.cartab.v2.view

/** Told when the car tab may show its car-type tabs. */
interface IShowCarTabListener {
    fun showCarTab()
}
