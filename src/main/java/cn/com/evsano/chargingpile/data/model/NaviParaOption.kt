package cn.com.evsano.chargingpile.data.model

import com.tencent.tencentmap.mapsdk.maps.model.LatLng

/** The destination handed to an external navigation app. */
class NaviParaOption {
    @JvmField
    var mEndName: String? = null

    @JvmField
    var mAddress: String? = null

    @JvmField
    var mEndPoint: LatLng? = null

    fun endName(name: String?): NaviParaOption {
        mEndName = name
        return this
    }

    fun endPoint(point: LatLng?): NaviParaOption {
        mEndPoint = point
        return this
    }
}
