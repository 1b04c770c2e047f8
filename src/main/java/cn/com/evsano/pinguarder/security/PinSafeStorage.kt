package cn.com.evsano.pinguarder.security

import android.content.Context
import com.calrario.CalrarioManager

/** The security settings kept on this device: whether the NFC key is on, per car (off until switched on). */
class PinSafeStorage private constructor(private val context: Context) {
    private val prefs get() = context.getSharedPreferences("pin_safe_storage", Context.MODE_PRIVATE)

    fun putNFCKeyEnable(vehicleId: String, enable: Boolean) = prefs.edit().putBoolean("nfc_key_enable_$vehicleId", enable).apply()

    fun getNFCKeyEnable(vehicleId: String): Boolean = prefs.getBoolean("nfc_key_enable_$vehicleId", false)

    companion object {
        @JvmStatic
        fun get() = PinSafeStorage(CalrarioManager.context)
    }
}
