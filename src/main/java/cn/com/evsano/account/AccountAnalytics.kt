package cn.com.evsano.account

import android.content.Context
import com.nio.statistics.NioStats
import com.nio.statistics.StatMap

/** The login screens' analytics: each event with its parameters goes to the statistics SDK. */
object AccountAnalytics {
    @JvmStatic
    fun trackEvent(context: Context, event: String, params: Map<String, *>) {
        val map = StatMap()
        params.forEach { (key, value) -> map.put(key, value.toString()) }
        NioStats.trackEventWithParams(context, event, map)
    }
}
