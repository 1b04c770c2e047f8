// Stand-in for the Tencent map SDK's map view: a plain view; its size feeds the projection and a tap goes to the map.
package com.tencent.tencentmap.mapsdk.maps

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

open class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BaseMapView(context, attrs)

/** The base of the SDK's map views (MapView, TextureMapView). */
open class BaseMapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val map: TencentMap = TencentMap(context.resources.displayMetrics.density)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        map.width = w
        map.height = h
    }

    // the map's lifecycle: the stand-in holds no renderer to start or stop
    fun onStart() {}
    fun onResume() {}
    fun onPause() {}
    fun onStop() {}
    fun onRestart() {}
    fun onDestroy() {}

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            map.tap(event.x, event.y)
        }
        return true
    }
}
