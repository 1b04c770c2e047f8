package cn.com.valrenia.app.kit

import android.content.Context
import com.tencent.map.geolocation.TencentLocationManager
import io.reactivex.Observable

/** INioLocationManager on the Tencent location SDK: the newest fix it has, in GCJ-02. */
class NioLocationManager : INioLocationManager {
    private lateinit var context: Context

    override fun init(context: Context) {
        this.context = context
    }

    override fun getLocation(): Observable<ILocation> = Observable.create { emitter ->
        val manager = TencentLocationManager.getInstance(context)
        manager.coordinateType = TencentLocationManager.COORDINATE_TYPE_GCJ02
        manager.getLastKnownLocation()?.let { fix ->
            emitter.onNext(object : ILocation {
                override fun getLatitude() = fix.latitude
                override fun getLongitude() = fix.longitude
            })
        }
    }
}
