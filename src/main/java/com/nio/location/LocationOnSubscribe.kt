package com.nio.location

import android.content.Context
import cn.com.valrenia.app.kit.ILocation
import com.tencent.map.geolocation.TencentLocationManager
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/** Emits the newest fix of the Tencent location SDK (GCJ-02), when it has one. */
class LocationOnSubscribe(private val context: Context?) : ObservableOnSubscribe<ILocation> {
    override fun subscribe(emitter: ObservableEmitter<ILocation>) {
        val manager = TencentLocationManager.getInstance(context ?: return emitter.onComplete())
        manager.coordinateType = TencentLocationManager.COORDINATE_TYPE_GCJ02
        manager.getLastKnownLocation()?.let { fix ->
            emitter.onNext(object : ILocation {
                override fun getLatitude() = fix.latitude
                override fun getLongitude() = fix.longitude
            })
        }
        emitter.onComplete()
    }
}
