package cn.com.evsano.chargingpile.utils

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The route filter the user chose to keep: the charging filter, the filter options and the energy modes, each a
 * string map stored as JSON. The Temp setters are for a filter used this time only: nothing of it is kept.
 */
object SharedPreferencesUtil {
    private const val PREFS = "charging_route_filter"
    private const val KEY_CHARGING_MAP = "choose_charging_map"
    private const val KEY_FILTER_OPTION = "rout_planning_filter_option"
    private const val KEY_ENERGY_MODE = "energy_filter_mode"
    private val gson = Gson()

    private fun put(context: Context, key: String, map: Map<String, String>?) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, gson.toJson(map ?: emptyMap<String, String>())).apply()
    }

    private fun remove(context: Context, key: String) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(key).apply()
    }

    private fun get(context: Context, key: String): HashMap<String, String>? {
        val json = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, null) ?: return null
        return gson.fromJson(json, object : TypeToken<HashMap<String, String>>() {}.type)
    }

    @JvmStatic
    fun putChooseChargingMap(context: Context, map: Map<String, String>?) = put(context, KEY_CHARGING_MAP, map)

    /** The kept charging filter, or null when none is kept. */
    @JvmStatic
    fun getChooseChargingMap(context: Context): HashMap<String, String>? = get(context, KEY_CHARGING_MAP)

    @JvmStatic
    fun setChooseChargingMapTemp(context: Context) = remove(context, KEY_CHARGING_MAP)

    @JvmStatic
    fun setRoutPlanningFilterOption(context: Context, map: Map<String, String>?) = put(context, KEY_FILTER_OPTION, map)

    @JvmStatic
    fun setRoutPlanningFilterOptionTemp(context: Context) = remove(context, KEY_FILTER_OPTION)

    @JvmStatic
    fun putEnergyFilterMode(context: Context, map: Map<String, String>?) = put(context, KEY_ENERGY_MODE, map)

    @JvmStatic
    fun setEnergyFilterModeTemp(context: Context) = remove(context, KEY_ENERGY_MODE)
}
