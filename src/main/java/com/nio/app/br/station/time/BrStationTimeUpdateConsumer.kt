/*
 * Reacts to each emitted value by opening navigation to a station and logging a navigation click
 * through the given fragment; the emitted value itself is ignored.
 */
package com.nio.app.br.station.time

import com.nio.app.br.R
import com.nio.app.br.bean.StationLocation
import com.nio.app.br.utils.BrMapUtils
import io.reactivex.functions.Consumer

/**
 * 打开到换电站的导航，并上报点击事件
 */
internal class BrStationTimeUpdateConsumer(private val fragment: BrStationTimeFragment,
                                           private val resourceId: String?,
                                           private val location: StationLocation?,
                                           private val address: String?
) : Consumer<Any> {

    override fun accept(o: Any) {
        // Longitude and latitude go in as strings twice. A null location turns into the text
        // "null" through toString, and resourceId must be non-null or !! throws.
        BrMapUtils.openNavigation(
                fragment.activity, resourceId!!, location?.longitude.toString(),
                location?.latitude.toString(), location?.longitude.toString(),
                location?.latitude.toString(), address
                ,true
        )
        fragment.trackEvent(fragment.getString(R.string.br_click_navigation_event))
    }
}
