// Stand-in for the Tencent map SDK: the picture a marker is drawn with.
package com.tencent.tencentmap.mapsdk.maps.model

import android.graphics.Bitmap

/** resourceId: the drawable it was made from, or 0. */
class BitmapDescriptor(val bitmap: Bitmap, val resourceId: Int = 0)
