package cn.com.evsano.chargingpile.ui

import android.content.Context
import cn.com.evsano.start.App

/** The VIN of the user's current vehicle, as the app keeps it ("" when no vehicle is bound). */
object VinUtil {
    private const val PREFERENCES = "vehicle_info"
    private const val KEY_VIN = "vin"

    @JvmStatic
    fun geVinCodeNoEncrypt(): String =
        App.instance.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(KEY_VIN, null).orEmpty()
}
