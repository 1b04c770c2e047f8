/*
 * Wraps a map view to draw a trip route and to take snapshots, and ties the view to a host
 * lifecycle. Each drawRoute overload feeds the full version. That version clears the map, fits the
 * camera to the path points, and only when animate is true adds start and end markers and an
 * arrowed polyline. snapshot wraps the map's callback in a single-use Observable. The view's
 * lifecycle calls are forwarded only once this object is registered as an observer of a lifecycle.
 */
package com.calrario.journey.helpers

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.calrario.R
import com.calrario.common.dp
import com.tencent.tencentmap.mapsdk.maps.BaseMapView
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions

import io.reactivex.Observable

import kotlin.math.roundToInt

class MapViewHelper(
    context: Context,
    private val mapView: BaseMapView
) : ContextWrapper(context), LifecycleObserver {

    /**
     * The !! throws a NullPointerException when the view has no map.
     */
    private val map: TencentMap
        get() {
            return mapView.map!!
        }

    /**
     * Runs on ON_CREATE: turns on every gesture and hides the my-location button.
     */
    fun enableGestures() {
        mapView.map.uiSettings.apply {
            setAllGesturesEnabled(true)
            isMyLocationButtonEnabled = false
        }
    }

    private fun addMarker(point: LatLng, resId: Int) {
        map.addMarker(
            MarkerOptions(point)
                .icon(BitmapDescriptorFactory.fromResource(resId))
                .anchor(.5f, .5f)
        )
    }

    /**
     * Passes animate = false, so this form only moves the camera and draws nothing.
     */
    fun drawRoute(
        start: LatLng,
        paths: List<LatLng>,
        end: LatLng
    ): Unit = drawRoute(start, paths, end, intArrayOf(), intArrayOf(), false)

    /**
     * The default padding is left 40, top 85, right 195, bottom 52 dp, following Rect's (left,
     * top, right, bottom) order.
     */
    fun drawRoute(
        start: LatLng,
        paths: List<LatLng>,
        end: LatLng,
        colors: IntArray = intArrayOf(),
        indexes: IntArray = intArrayOf(),
        animate: Boolean = true
    ): Unit = drawRoute(
        start,
        paths,
        end,
        colors,
        indexes,
        padding = Rect(40.dp.toInt(), 85.dp.toInt(), 195.dp.toInt(), 52.dp.toInt()),
        animate = animate
    )

    // With animate == false only the camera is moved; no markers or polyline are drawn
    fun drawRoute(
        start: LatLng,
        paths: List<LatLng>,
        end: LatLng,
        colors: IntArray = intArrayOf(),
        indexes: IntArray = intArrayOf(),
        padding: Rect = Rect(40.dp.toInt(), 40.dp.toInt(), 40.dp.toInt(), 40.dp.toInt()),
        animate: Boolean = true
    ) {
        // Clearing first keeps markers and polylines from earlier calls from piling up on the map.
        map.clear()
        // The bounds include only the path points, not start or end, and the Rect fields are
        // passed in left, right, top, bottom order.
        val update = CameraUpdateFactory.newLatLngBoundsRect(
            LatLngBounds.Builder().include(paths).build(),
            padding.left, padding.right, padding.top, padding.bottom
        )
        map.moveCamera(update)
        if (!animate)
            return
        addMarker(start, R.drawable.vc_map_poi_start)
        addMarker(end, R.drawable.vc_map_poi_end)
        mapView.map.addPolyline(
            PolylineOptions()
                .addAll(paths)
                .width(6.dp)
                .arrow(true)
                .arrowSpacing(14.dp.roundToInt())
                .arrowTexture(BitmapDescriptorFactory.fromResource(R.drawable.vc_map_polyline_arrows))
                .apply {
                    // Per-segment colors are used only when both arrays are non-empty; otherwise
                    // the whole line gets one fixed color.
                    if (colors.isNotEmpty() && indexes.isNotEmpty()) {
                        colors(colors, indexes)
                    } else {
                        color(Color.parseColor("#00BCBC"))
                    }
                }
        )
    }

    fun snapshot(): Observable<Bitmap?> {
        return Observable.create<Bitmap?> { emitter ->
            try {
                // SnapshotReadyCallback emits the bitmap and completes, or fails the stream on a
                // null bitmap.
                map.snapshot(SnapshotReadyCallback(emitter))
            } catch (t: Throwable) {
                // tryOnError delivers exceptions thrown at once, including a missing map, and does
                // not re-throw them once the subscriber has disposed.
                emitter.tryOnError(t)
            }
        }
    }

    /**
     * Uses the ON_ANY form with owner and event parameters, so this one method gets every event
     * and switches on it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    fun onLifecycleEvent(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> enableGestures()
            Lifecycle.Event.ON_START -> mapView.onStart()
            Lifecycle.Event.ON_RESUME -> mapView.onResume()
            Lifecycle.Event.ON_PAUSE -> mapView.onPause()
            Lifecycle.Event.ON_STOP -> mapView.onStop()
            Lifecycle.Event.ON_DESTROY -> mapView.onDestroy()
            else -> {}
        }
    }
}
