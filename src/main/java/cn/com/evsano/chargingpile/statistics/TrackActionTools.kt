package cn.com.evsano.chargingpile.statistics

import android.content.Context

/** Page-level tracking: each event carries the screen it comes from. */
object TrackActionTools {
    private fun track(context: Context?, name: String, params: Map<String, String?> = emptyMap()) =
        TrackEvent.track(name, params + ("page" to context?.javaClass?.simpleName))

    @JvmStatic
    fun trackSearchEntry(context: Context?) = track(context, "mappagesearchclick")

    @JvmStatic
    fun trackFilterEntry(context: Context?) = track(context, "mappagefilterentryclick")

    @JvmStatic
    fun trackRouteFilter(context: Context?, filter: Map<String, *>?) =
        track(context, "routefilterconfirmclick", filter.orEmpty().mapValues { it.value?.toString() })

    @JvmStatic
    fun trackRouteCollectionItemClick(context: Context?) = track(context, "routecollectionitemclick")

    @JvmStatic
    fun onActionClick(context: Context?, info: Any?) =
        track(context, "resourcecardactionclick", mapOf("info" to info?.toString()))

    @JvmStatic
    fun onCommentsClick(context: Context?, info: Any?) =
        track(context, "resourcecardcommentsclick", mapOf("info" to info?.toString()))

    @JvmStatic
    fun trackRouteCardDragged(context: Context?, params: Map<String, *>?) =
        track(context, "routecarddrag", params.orEmpty().mapValues { it.value?.toString() })
}
