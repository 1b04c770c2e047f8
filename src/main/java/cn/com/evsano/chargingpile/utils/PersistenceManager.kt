package cn.com.evsano.chargingpile.utils

import android.content.Context

/** A set of keys kept across starts (e.g. the orders whose share page was shown). */
class PersistenceManager(context: Context) {
    private val preferences = context.applicationContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    fun contains(key: String?): Boolean = key != null && preferences.getStringSet(KEY, emptySet())!!.contains(key)

    fun put(key: String?) {
        key ?: return
        preferences.edit().putStringSet(KEY, preferences.getStringSet(KEY, emptySet())!! + key).apply()
    }

    companion object {
        private const val PREFERENCES = "charging_pile_persistence"
        private const val KEY = "keys"
    }
}
