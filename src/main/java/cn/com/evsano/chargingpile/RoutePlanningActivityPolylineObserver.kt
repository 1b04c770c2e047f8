/*
 * Handles a route result by framing the whole route on the Tencent map and drawing one polyline
 * per step, then refreshing the header's route info if a header exists. Errors are ignored.
 */
package cn.com.evsano.chargingpile

import android.graphics.Color
import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.base.utils.ResUtils
import cn.com.evsano.chargingpile.data.model.RouteStep
import cn.com.evsano.data.api.rx2.ConsumerObserver
import cn.com.evsano.map.R
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions

class RoutePlanningActivityPolylineObserver constructor(private val activity: RoutePlanningActivity) : ConsumerObserver<List<RouteStep>>() {

    override fun onError(apiErrorCode: Int, resultCode: String, message: String, resultToken: BaseModel<*>?) {

    }

    override fun onNext(steps: List<RouteStep>) {
        // Centering the camera at the view's midpoint comes before the bounds fit below.
        activity.mTencentMap.setCameraCenterProportion(0.5f, 0.5f)
        val bounds = activity.getRouteBounds()
        val headerTopOffset = ResUtils.getDimension(R.dimen.charging_map_route_header_top_offset).toInt()
        val dragView = activity.dragView
        // The bottom padding grows by the panel's visible height only when it is expanded; for
        // example, with a header offset of 80 and a collapsed panel, the top and bottom paddings
        // come to 280 and 200.
        val bottomOffset = if (dragView != null && dragView.isExpanded()) {
            activity.dragView!!.getVisibleHeight(activity.dragContent)
        } else {
            0
        }
        // Fit the whole route, leaving room for the header and the drag panel
        val cameraUpdate = CameraUpdateFactory.newLatLngBoundsRect(bounds, 200, 200, headerTopOffset + 200, bottomOffset + 200)
        activity.mTencentMap.animateCamera(cameraUpdate)
        for (i in 0 until steps.size) {
            val step = steps[i]
            val options = PolylineOptions()
            options.width(10f)
            // Status 0 draws a coloured line and positive statuses a gray one; a negative status
            // keeps the default colour and line type but is still drawn.
            if (step.status == 0) {
                options.setLineType(2)
                options.color(Color.parseColor("#00BCBC"))
            } else if (step.status > 0) {
                options.color(Color.GRAY)
                options.setLineType(2)
            }
            options.setLatLngs(step.points)
            // Polylines are only appended to routePolylines here; nothing in this observer removes
            // earlier ones.
            activity.routePolylines.add(activity.mTencentMap.addPolyline(options))
        }
        if (activity.headerView != null) {
            activity.refreshRouteInfo()
        }
    }

}
