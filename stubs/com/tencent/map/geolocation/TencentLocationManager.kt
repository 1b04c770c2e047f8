// Stand-in for the Tencent location SDK's manager: reads the device's last known fix (android.location) and gives it
// in the chosen coordinate system (WGS-84 as measured, or shifted to the GCJ-02 datum that Tencent maps use).
package com.tencent.map.geolocation

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class TencentLocationManager private constructor(private val context: Context) {
    var coordinateType = COORDINATE_TYPE_WGS84

    /** The newest fix any provider has, or null without one (or without the location permission). */
    @SuppressLint("MissingPermission")
    fun getLastKnownLocation(): TencentLocation? {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
        val fix = try {
            manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        } catch (e: SecurityException) {
            null
        } ?: return null
        if (coordinateType == COORDINATE_TYPE_GCJ02 && inChina(fix.latitude, fix.longitude)) {
            val (lat, lng) = toGcj02(fix.latitude, fix.longitude)
            return TencentLocation(lat, lng)
        }
        return TencentLocation(fix.latitude, fix.longitude)
    }

    companion object {
        const val COORDINATE_TYPE_GCJ02 = 1
        const val COORDINATE_TYPE_WGS84 = 0

        private var instance: TencentLocationManager? = null

        /** One manager per application. */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): TencentLocationManager {
            val app = context.applicationContext ?: context
            return instance?.takeIf { it.context === app } ?: TencentLocationManager(app).also { instance = it }
        }

        private const val A = 6378245.0
        private const val EE = 0.00669342162296594323

        private fun inChina(lat: Double, lng: Double) = lng in 72.004..137.8347 && lat in 0.8293..55.8271

        /** The published WGS-84 -> GCJ-02 offset formula. */
        private fun toGcj02(lat: Double, lng: Double): Pair<Double, Double> {
            val x = lng - 105.0
            val y = lat - 35.0
            var dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * sqrt(abs(x)) +
                (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0 +
                (20.0 * sin(y * PI) + 40.0 * sin(y / 3.0 * PI)) * 2.0 / 3.0 +
                (160.0 * sin(y / 12.0 * PI) + 320 * sin(y * PI / 30.0)) * 2.0 / 3.0
            var dLng = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * sqrt(abs(x)) +
                (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0 +
                (20.0 * sin(x * PI) + 40.0 * sin(x / 3.0 * PI)) * 2.0 / 3.0 +
                (150.0 * sin(x / 12.0 * PI) + 300.0 * sin(x / 30.0 * PI)) * 2.0 / 3.0
            val radLat = lat / 180.0 * PI
            var magic = sin(radLat)
            magic = 1 - EE * magic * magic
            val sqrtMagic = sqrt(magic)
            dLat = dLat * 180.0 / (A * (1 - EE) / (magic * sqrtMagic) * PI)
            dLng = dLng * 180.0 / (A / sqrtMagic * cos(radLat) * PI)
            return Pair(lat + dLat, lng + dLng)
        }
    }
}
