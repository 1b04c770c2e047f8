package com.nio.app.br.api

import com.nio.app.br.api.BrServiceProvider.accepted
import com.nio.app.br.bean.PickupStationsBean
import io.reactivex.Observable
import retrofit.nio.rx2.ioMain

/** The station searches: stations to pick a battery up at, and stations to return it to. */
object BatteryServiceSearchRetrofit {
    fun getPickupStations(
        pickUpStartTime: String?, pageSize: Int?, pickUpEndTime: String?, stationId: String?, cityCode: String?,
        key: String? = null, latitude: Double? = null, longitude: Double? = null
    ): Observable<PickupStationsBean> = BrServiceProvider.api()
        .getPickupStations(pickUpStartTime, pageSize, pickUpEndTime, stationId, cityCode, key, latitude, longitude)
        .accepted().map { it.resultData }.compose(ioMain())

    fun getReturnStations(startTime: String?, endTime: String?, stationId: String?, cityCode: String?): Observable<PickupStationsBean> =
        BrServiceProvider.api().getReturnStations(startTime, endTime, stationId, cityCode)
            .accepted().map { it.resultData }.compose(ioMain())
}
