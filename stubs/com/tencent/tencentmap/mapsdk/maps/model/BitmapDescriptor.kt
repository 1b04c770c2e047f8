// Stand-in for the Tencent map SDK: the picture a marker is drawn with.
package com.tencent.tencentmap.mapsdk.maps.model

import android.graphics.Bitmap

class BitmapDescriptor(val bitmap: Bitmap)
