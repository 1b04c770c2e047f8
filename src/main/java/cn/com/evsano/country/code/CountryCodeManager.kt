package cn.com.evsano.country.code

import android.content.Context

/** The country calling code the user picked for the phone number, kept in the preferences "country_code". */
class CountryCodeManager private constructor(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("country_code", Context.MODE_PRIVATE)

    fun setCountryCode(code: String?) = prefs.edit().putString("code", code).apply()

    fun getCountryCode(): String = prefs.getString("code", null) ?: "86"

    companion object {
        @Volatile
        private var instance: CountryCodeManager? = null

        @JvmStatic
        fun getInstance(context: Context?): CountryCodeManager =
            instance ?: synchronized(this) {
                instance ?: CountryCodeManager(context ?: cn.com.evsano.start.App.instance).also { instance = it }
            }
    }
}
