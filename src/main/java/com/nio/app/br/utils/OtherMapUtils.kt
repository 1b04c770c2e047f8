package com.nio.app.br.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

/** Navigation in the phone's other map apps: the first is Gaode (Amap), the second Baidu; both take GCJ-02. */
object OtherMapUtils {
    enum class Method(val amapType: Int, val baiduMode: String) { DRIVE(0, "driving"), WALK(2, "walking") }

    const val FIRST_MAP_PACKAGE = "com.autonavi.minimap"
    const val SECOND_MAP_PACKAGE = "com.baidu.BaiduMap"

    @JvmStatic
    fun openFirstMapNavigation(context: Context, method: Method, lat: String, lng: String, name: String) = open(context,
        "amapuri://route/plan/?dlat=$lat&dlon=$lng&dname=${Uri.encode(name)}&dev=0&t=${method.amapType}", FIRST_MAP_PACKAGE)

    @JvmStatic
    fun openSecondMapNavigation(context: Context, method: Method, lat: String, lng: String, name: String) = open(context,
        "baidumap://map/direction?destination=latlng:$lat,$lng|name:${Uri.encode(name)}&coord_type=gcj02&mode=${method.baiduMode}",
        SECOND_MAP_PACKAGE)

    /** False, with a notice, when the map app is not installed. */
    private fun open(context: Context, uri: String, mapPackage: String): Boolean = try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(mapPackage))
        true
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(context, "未安装该地图应用", Toast.LENGTH_SHORT).show()
        false
    }
}
