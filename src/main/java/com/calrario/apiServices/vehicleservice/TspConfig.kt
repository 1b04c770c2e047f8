package com.calrario.apiServices.vehicleservice

/** The vehicle service's switches for this app: whether the pilot (NP/NOP) figures are offered. */
class TspConfig private constructor() {
    var pilotEnabled: Boolean = true

    fun isPilotEnabled() = pilotEnabled

    companion object {
        private val INSTANCE = TspConfig()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
