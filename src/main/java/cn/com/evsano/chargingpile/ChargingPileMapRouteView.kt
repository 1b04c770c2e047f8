package cn.com.evsano.chargingpile

import com.tencent.tencentmap.mapsdk.maps.model.Marker

/** The stops of a planned route on the map, in driving order; steps from one stop to the next or the previous. */
class ChargingPileMapRouteView {
    val stopMarkers = mutableListOf<Marker>()

    /** The stop after [marker] (the first without one); [marker] itself at the last stop. */
    fun nextMarker(marker: Marker?): Marker? {
        val index = stopMarkers.indexOf(marker)
        if (marker != null && index == -1) return marker
        return stopMarkers.getOrNull(index + 1) ?: marker
    }

    /** The stop before [marker] (the last without one); [marker] itself at the first stop. */
    fun previousMarker(marker: Marker?): Marker? {
        val index = stopMarkers.indexOf(marker)
        if (index == -1) return if (marker == null) stopMarkers.lastOrNull() else marker
        return stopMarkers.getOrNull(index - 1) ?: marker
    }

    fun hasNext(marker: Marker?) = nextMarker(marker) !== marker
    fun hasPrevious(marker: Marker?) = previousMarker(marker) !== marker
}
