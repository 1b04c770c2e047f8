package com.nio.vomuicore.statis

import android.util.Log
import com.nio.vomorderuisdk.utils.MyCarHomePageProvider

/** Hands the app's statistics events to the analytics log. */
object StatisticsHelper {
    @JvmStatic
    fun onEvent(event: String, params: StatMap?) {
        Log.i("statistics", "$event ${params ?: ""}")
    }

    @JvmStatic
    fun track(event: String, properties: Map<*, *>?) {
        Log.i("StatisticsHelper", "$event $properties")
    }

    /** The vehicle of the car tab shown now. */
    @JvmStatic
    fun getVehicleId(): String? = MyCarHomePageProvider.getInstance().get("vehicle_id")

    /** The order of the car tab shown now. */
    @JvmStatic
    fun getOrderNo(): String? = MyCarHomePageProvider.getInstance().get("orderNo")
}
