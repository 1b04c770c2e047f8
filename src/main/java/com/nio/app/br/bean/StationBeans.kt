package com.nio.app.br.bean

import com.tencent.tencentmap.mapsdk.maps.model.LatLng

class StationLocation(val latitude: Double, val longitude: Double) : BrParcelable() {
    fun toTencentMapLatLng() = LatLng(latitude, longitude)

    companion object {
        @JvmField val CREATOR = brCreator<StationLocation>()
    }
}

/** One pick-up time slot of a station. */
class StationRangeTimeItemBean(val startTime: String?, val endTime: String?) : BrParcelable() {
    companion object {
        @JvmField val CREATOR = brCreator<StationRangeTimeItemBean>()
    }
}

class StationRangeTimeBean(val rangeList: List<StationRangeTimeItemBean>?) : BrParcelable() {
    companion object {
        @JvmField val CREATOR = brCreator<StationRangeTimeBean>()
    }
}

/** The station and time slot that the time picker hands back. */
class BrSelectedStationRangeTimeBean(
    val resourceId: String?, val address: String?, val name: String?, val rangeTime: StationRangeTimeItemBean?
) : BrParcelable() {
    companion object {
        @JvmField val CREATOR = brCreator<BrSelectedStationRangeTimeBean>()
    }
}

class PickupStationItemBean(
    val resourceId: String?, val name: String?, val address: String?, val distanceInfo: String?,
    val location: StationLocation?, val rangeTime: StationRangeTimeBean?
) : BrParcelable() {
    companion object {
        @JvmField val CREATOR = brCreator<PickupStationItemBean>()
    }
}

/** A page of stations; hasMore tells whether a next page follows the last station. */
class PickupStationsBean(val stations: List<PickupStationItemBean>?, val hasMore: Boolean)

/** Whether the user may pick up a battery now. */
class BrPickupValidate(val valid: Boolean, val reason: String?)

class BrOrderBean(val orderId: String?)
