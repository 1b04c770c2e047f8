// Stand-in for the Tencent map SDK's map controller: camera, markers and lines are kept in memory; taps on the
// MapView come here and go to the marker under the tap or else to the map click listener.
package com.tencent.tencentmap.mapsdk.maps

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.maps.model.Polyline
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions

class TencentMap internal constructor(private val density: Float) {
    interface CancelableCallback {
        fun onFinish()
        fun onCancel()
    }

    interface OnMapClickListener {
        fun onMapClick(latLng: LatLng)
    }

    interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    interface OnMapLoadedCallback {
        fun onMapLoaded()
    }

    interface SnapshotReadyCallback {
        fun onSnapshotReady(snapshot: android.graphics.Bitmap?)
    }

    /** The map's gesture and control switches. */
    class UiSettings {
        var allGesturesEnabled = true
            private set
        var isMyLocationButtonEnabled = true

        fun setAllGesturesEnabled(enabled: Boolean) {
            allGesturesEnabled = enabled
        }
    }

    val uiSettings = UiSettings()

    /** The room (px) kept free of the map's content at each side. */
    var padding = intArrayOf(0, 0, 0, 0)
        private set

    internal var target = LatLng(39.908823, 116.39747)
    internal var zoom = 10f
    internal var width = 0
    internal var height = 0
    internal var centerX = 0.5f
    internal var centerY = 0.5f
    private val markers = mutableListOf<Marker>()
    private val polylines = mutableListOf<Polyline>()
    private var mapClickListener: OnMapClickListener? = null
    private var markerClickListener: OnMarkerClickListener? = null

    val projection: Projection = Projection(this)

    val cameraPosition: CameraPosition get() = CameraPosition(target, zoom)

    fun setOnMapClickListener(listener: OnMapClickListener?) {
        mapClickListener = listener
    }

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        markerClickListener = listener
    }

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        padding = intArrayOf(left, top, right, bottom)
    }

    /** The stand-in has nothing to load: the callback runs at once. */
    fun setOnMapLoadedCallback(callback: OnMapLoadedCallback?) {
        callback?.onMapLoaded()
    }

    /** Where on the view (fractions of width and height) the camera centre is drawn. */
    fun setCameraCenterProportion(x: Float, y: Float) {
        centerX = x
        centerY = y
    }

    fun moveCamera(update: CameraUpdate) {
        update.target?.let { target = it }
        update.zoom?.let { zoom = it }
        update.bounds?.let { bounds ->
            // the largest zoom at which the box fits into the view less the padding
            val pad = update.padding
            val w = (width - (pad?.left ?: 0) - (pad?.right ?: 0)).coerceAtLeast(1)
            val h = (height - (pad?.top ?: 0) - (pad?.bottom ?: 0)).coerceAtLeast(1)
            val spanLng = (bounds.northeast.longitude - bounds.southwest.longitude).coerceAtLeast(1e-6)
            val spanLat = (bounds.northeast.latitude - bounds.southwest.latitude).coerceAtLeast(1e-6)
            val degreesPerPixel = maxOf(spanLng / w, spanLat / h)
            zoom = (Math.log(360.0 / (256.0 * degreesPerPixel)) / Math.log(2.0)).toFloat().coerceIn(3f, 20f)
        }
    }

    fun animateCamera(update: CameraUpdate) = animateCamera(update, null)

    /** The stand-in has no animation: the camera is set at once, then the callback finishes. */
    fun animateCamera(update: CameraUpdate, callback: CancelableCallback?) {
        moveCamera(update)
        callback?.onFinish()
    }

    fun animateCamera(update: CameraUpdate, durationMs: Long, callback: CancelableCallback?) = animateCamera(update, callback)

    fun addMarker(options: MarkerOptions): Marker = Marker(options) { markers.remove(it) }.also { markers.add(it) }

    /** Removes every marker and line. */
    fun clear() {
        markers.clear()
        polylines.clear()
    }

    /** The markers and lines on the map now. */
    val overlayCount: Int get() = markers.size + polylines.size

    /** A picture of the map at the view's size; the stand-in draws no map, so it is blank. */
    fun snapshot(callback: SnapshotReadyCallback) {
        callback.onSnapshotReady(android.graphics.Bitmap.createBitmap(maxOf(1, width), maxOf(1, height), android.graphics.Bitmap.Config.ARGB_8888))
    }

    fun addPolyline(options: PolylineOptions): Polyline = Polyline(options) { polylines.remove(it) }.also { polylines.add(it) }

    /** A tap at (x, y) px on the map view: the nearest visible marker within 24 dp, else a map click there. */
    internal fun tap(x: Float, y: Float) {
        val reach = 24 * density
        val hit = markers.filter { it.isVisible }
            .map { it to projection.toScreenLocation(it.position) }
            .filter { Math.hypot((it.second.x - x).toDouble(), (it.second.y - y).toDouble()) <= reach }
            .minByOrNull { Math.hypot((it.second.x - x).toDouble(), (it.second.y - y).toDouble()) }
            ?.first
        if (hit != null && markerClickListener?.onMarkerClick(hit) == true) {
            return
        }
        mapClickListener?.onMapClick(projection.fromScreenLocation(android.graphics.Point(x.toInt(), y.toInt())))
    }
}
