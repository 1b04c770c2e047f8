package cn.com.evsano.chargingpile.statistics

import android.content.Context

/** The app's tracked events, kept in memory in the order they happen. */
object TrackEvent {
    class Event(val name: String, val params: Map<String, String?>)

    private val log = mutableListOf<Event>()

    /** The events tracked so far. */
    @JvmStatic
    val events: List<Event>
        @Synchronized get() = log.toList()

    @JvmStatic
    @Synchronized
    fun track(name: String, params: Map<String, String?> = emptyMap()) {
        log.add(Event(name, params))
    }

    @JvmStatic
    fun onActionClick(info: Any?) = track("cardactionclick", mapOf("info" to info?.toString()))

    @JvmStatic
    fun onCommentsClick(info: Any?) = track("cardcommentsclick", mapOf("info" to info?.toString()))

    @JvmStatic
    fun trackFilterClick() = track("mappagefilterclick")

    @JvmStatic
    fun trackStationCardDetail() = track("cscarddetailclick")

    @JvmStatic
    fun trackOtherCardDetail() = track("othercarddetailclick")

    @JvmStatic
    fun trackStationCardTap() = track("cscardtap")

    @JvmStatic
    fun trackOtherCardTap() = track("othercardtap")

    @JvmStatic
    fun trackRoutePointSwitch() = track("routepointswitchclick")

    @JvmStatic
    fun trackVirtualChargerHelpPage() = track("virtualchargerhelppageview")

    /** The screen that the next events come from. */
    @JvmStatic
    fun init(context: Context?) {
        this.context = context?.applicationContext
    }

    private var context: Context? = null

    /** A scan on a resource card; also sent to the analytics SDK. */
    @JvmStatic
    fun trackScanClick() {
        track("cscardscanbuttonclick")
        CsCardScanButtonClickTrackAction(null, context, context).track()
    }
}
