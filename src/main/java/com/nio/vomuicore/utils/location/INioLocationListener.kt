package com.nio.vomuicore.utils.location

/** Told the phone's position once it is found. */
interface INioLocationListener {
    fun onLocated(latitude: Double, longitude: Double, address: String?, addressDetails: String?)
}
