package cn.com.evsano.chargingpile.data.model

import cn.com.evsano.chargingmap.view.MarkerManager
import com.google.gson.annotations.SerializedName

/** A route book: a saved plan of the stops for a trip, offered instead of planning anew. */
class RouteBook {
    @SerializedName("name")
    var name: String? = null

    @SerializedName("stops")
    var stops: List<MarkerManager.MarkerData>? = null
}

/** The server's plan for a trip: the route's stretches, the stops on the way and a route book when one fits. */
class RoutePlan {
    @SerializedName("start")
    var start: MarkerManager.MarkerData? = null

    @SerializedName("end")
    var end: MarkerManager.MarkerData? = null

    @SerializedName("stops")
    var stops: List<MarkerManager.MarkerData>? = null

    @SerializedName("steps")
    var steps: List<RouteStep>? = null

    @SerializedName("summary")
    var summary: String? = null

    @SerializedName("route_book")
    var routeBook: RouteBook? = null
}
