/*
 * Keeps the user's last known map position in memory and in private shared preferences, storing
 * latitude and longitude as strings under keys prefixed with the object's class name.
 */
package cn.com.evsano.base

import android.content.Context
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

object UserLocation {

    private val preferencesName = this.javaClass.name + "USERLOCATION"
    private val keyPrefix = this.javaClass.name

    private var cachedLocation: LatLng? = null

    @JvmStatic
    fun getLocation(context: Context?): LatLng? {
        // Once a location has been saved in this process, the cached value is returned without
        // reading preferences, even when the context is null.
        if (cachedLocation != null) {
            return cachedLocation
        }
        val sharedPreferences =
            context?.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
        return if (sharedPreferences != null) {
            // If either stored string is missing or not a number, the whole call returns null
            // rather than a half-built position; values read here are not put into the cache.
            LatLng(
                (sharedPreferences.getString("${keyPrefix}latitude", "")?.toDoubleOrNull()
                    ?: return null),
                (sharedPreferences.getString("${keyPrefix}longitude", "")?.toDoubleOrNull()
                    ?: return null)
            )
        } else {
            null
        }
    }

    @JvmStatic
    fun saveLocation(context: Context?, location: LatLng?) {
        try {
            if (location != null) {
                // A null location is ignored; otherwise the cache is updated even when no context
                // is given to persist it.
                cachedLocation = location
                context?.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)?.run {
                    edit()?.run {
                        putString("${keyPrefix}latitude", location.latitude.toString())
                        putString("${keyPrefix}longitude", location.longitude.toString())
                        commit()
                    }
                }
            }
        } catch (e: Exception) {

        }
    }
}
