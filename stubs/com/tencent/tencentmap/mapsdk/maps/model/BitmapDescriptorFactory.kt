// Stand-in for the Tencent map SDK: makes marker pictures from views.
package com.tencent.tencentmap.mapsdk.maps.model

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

object BitmapDescriptorFactory {
    /** A picture of the app's drawable; the stand-in draws no map, so it keeps the id with a blank bitmap. */
    @JvmStatic
    fun fromResource(resourceId: Int): BitmapDescriptor =
        BitmapDescriptor(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), resourceId)

    /** Measures and lays out the view at its wanted size and draws it into a bitmap. */
    @JvmStatic
    fun fromView(view: View): BitmapDescriptor {
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(spec, spec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(maxOf(1, view.measuredWidth), maxOf(1, view.measuredHeight), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return BitmapDescriptor(bitmap)
    }
}
