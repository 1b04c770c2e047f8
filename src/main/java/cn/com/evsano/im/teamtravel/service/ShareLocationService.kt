package cn.com.evsano.im.teamtravel.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import cn.com.evsano.im.teamtravel.bean.RouteData
import cn.com.evsano.im.teamtravel.feature.teamupJoin.TeamupJoinCall
import cn.com.evsano.im.teamtravel.net.TeamSocketManager
import com.tencent.map.geolocation.TencentLocationManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import org.json.JSONObject

/**
 * Shares this car's location with the team while a trip runs: a fix each second; every 5th goes out on the team
 * socket with the distance left, every 60th asks the server for that distance (the trip's matrix).
 */
class ShareLocationService : Service() {
    private val disposables = CompositeDisposable()
    private var groupId: String? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        groupId = intent?.getStringExtra("group_id")
        disposables.clear()
        val locations = TencentLocationManager.getInstance(this)
        disposables.add(Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { Observable.fromIterable(listOfNotNull(locations.getLastKnownLocation())) }
            .map { RouteData(it.latitude, it.longitude) }
            .subscribe(RequestLocationConsumer<RouteData>(this)))
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    fun getMatrix(location: RouteData) {
        val params = mapOf("group_id" to groupId, "origin" to "${location.longitude},${location.latitude}")
        disposables.add(TeamupJoinCall.getMatrix(params).subscribe({ matrix ->
            matrix.firstOrNull()?.let { remainDistance = it.distance }
        }, {}))
    }

    fun sendLocation(location: RouteData, remainDistance: Int) {
        val data = JSONObject().put("latitude", location.latitude).put("longitude", location.longitude)
            .put("remain_distance", remainDistance).put("group_id", groupId)
        TeamSocketManager.instance.sendMessage(JSONObject().put("type", "location").put("data", data).toString())
    }

    companion object {
        /** Fixes taken since the last matrix request (shared by all consumers). */
        var count = 0

        /** Metres left to the destination, -1 until the server told. */
        var remainDistance = -1
    }
}
