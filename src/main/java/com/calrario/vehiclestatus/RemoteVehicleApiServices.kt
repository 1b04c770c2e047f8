/*
 * Wraps vehicle profile and vehicle state endpoints as RxJava Observables. Every single-request
 * call gets a Retrofit service, applies defaultScheduler, and then filters with filterResult or
 * filterModel before callers see the stream. Most calls take their service from the TSP network,
 * but getSocOptions uses NNetwork, getSocStatus uses the NIONetwork the caller passes in, and
 * queryRealtimeWTIAlarms uses the TSP web network. pullVehicleStatus is the one multi-step path:
 * it maps cached summarized status, zips it with an orders request, and then finishes and
 * error-logs the result with helper singletons. The two objects share no mutable state, and the
 * only stored value is the list of status fields.
 */
package com.calrario.vehiclestatus

import cn.com.valrenia.calrario.kit.vehiclestatus.api.WTIEntry
import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.pe.data.model.Poi

import com.calrario.VehicleCacheApi
import com.calrario.apiServices.vehicleservice.VehicleProfileRetrofitApi
import com.calrario.apiServices.vehicleservice.VehicleStateRetrofitApi
import com.calrario.cache.IdentityCode
import com.calrario.cache.result
import com.calrario.common.TspNioNetworkHelper
import com.calrario.common.defaultScheduler
import com.calrario.common.filterModel
import com.calrario.common.filterResult
import com.calrario.control.api.bean.ResidePoi
import com.calrario.vehiclestatus.bean.SocMaxStatus
import com.calrario.vehiclestatus.bean.SocModelWrapper
import com.calrario.vehiclestatus.bean.VehicleSocStatus
import com.calrario.vehiclestatus.bean.VehicleSummarizedStatus

import io.reactivex.Observable

import retrofit.nio.NNetwork

object RemoteVehicleApiServices {

  object VehicleProfileApi {

    /**
     * After the result filter, only vehicleSocOptions.value is emitted, so subscribers get the
     * options wrapper instead of the response envelope.
     */
    fun getSocOptions(): Observable<SocModelWrapper> = NNetwork.with()
        .getService(VehicleProfileRetrofitApi::class.java)
        .getSocOptions()
        .compose(defaultScheduler())
        .compose(filterResult())
        .map { it.vehicleSocOptions.value }

    /**
     * maxSoc is passed to the service's setSoxMax exactly as given, because this method does no
     * range check.
     */
    fun setSocMax(vehicleId: String, maxSoc: Int): Observable<SocMaxStatus> = TspNioNetworkHelper.getTspNetwork()
        .retrofit(VehicleProfileRetrofitApi::class.java)
        .setSoxMax(vehicleId, maxSoc)
        .compose(defaultScheduler())
        .compose(filterResult())

    fun setPlateNumber(vehicleId: String, initial: String, plateNumber: String): Observable<BaseModel<Void>> {
      // The plate is sent as one string made by joining the initial directly to the number. For
      // example, "A" and "12345" give "A12345".
      val realPlate = initial + plateNumber
      return TspNioNetworkHelper.getTspNetwork()
          .retrofit(VehicleProfileRetrofitApi::class.java)
          .setPlateNumber(vehicleId, realPlate)
          .compose(defaultScheduler())
          .compose(filterModel<Void>())
    }

  }

  object VehicleStateApi {

    // status fields passed to the IdentityCode
    private val statusFields = listOf("connection", "soc", "door", "position", "exterior",
        "window", "hvac", "target_temp", "tyre", "maintain", "special", "fota")

    fun pullVehicleStatus( nioNetwork: NIONetwork,vehicleId: String): Observable<VehicleBasicStatus> {

      // The cache stream below is requested with this code, which is built from the vehicleId and
      // the status field list.
      val identityCode = IdentityCode.create("vehicle", "status/$vehicleId", vehicleId, statusFields, nioNetwork)

      // A failed orders request becomes an empty Order, so it cannot fail the zipped stream.
      // zipWith pairs status and order emissions one to one, and the scheduler is applied to the
      // combined stream before the finisher and error logger run.
      return VehicleCacheApi.vehicleSummarizedStatus.stream(identityCode)
          .toObservable()
          .doOnNext(result())

          // summarized status
          .map(SummarizedStatusMapper.instance)

          // orders
          .zipWith(
              NIONetwork.getInstance().create(VehicleStateRetrofitApi::class.java)
                  .getOrders(vehicleId)
                  .compose(filterResult())
                  .onErrorReturnItem(VehicleStateRetrofitApi.Order.empty()),
              PullVehicleStatusZipper.instance)
          .compose(defaultScheduler())

          .map(PullVehicleStatusFinisher.instance)
          .doOnError(PullVehicleStatusErrorLogger.instance)

    }
//get Soc
    fun getSummarizedStatus(vehicleId: String): Observable<VehicleSummarizedStatus> = TspNioNetworkHelper.getTspNetwork()
        .retrofit(VehicleStateRetrofitApi::class.java)
        .getSummarizedStatus(vehicleId, listOf("soc"))
        .compose(defaultScheduler())
        .compose(filterResult<VehicleSummarizedStatus>())

    fun updateUsualPlace(vehicleId: String, poi: Poi): Observable<BaseModel<Void>> {
      // Both checks throw IllegalArgumentException before any request is built when a coordinate
      // is missing. That is why the later !! conversions cannot fail.
      requireNotNull(poi.latitude)
      requireNotNull(poi.longitude)
      return TspNioNetworkHelper.getTspNetwork()
          .retrofit(VehicleStateRetrofitApi::class.java)
          .updateUsualPlace(vehicleId,
              poi.latitude!!.toDouble(), poi.longitude!!.toDouble(),
              poi.name, poi.address,
              poi.city, poi.district, poi.poiId)
          .compose(defaultScheduler())
          .compose(filterModel<Void>())
    }
    // get Soc
    fun getSocStatus( nioNetwork: NIONetwork,vehicleId: String): Observable<VehicleSocStatus> =nioNetwork
          .createIfAbsent(VehicleStateRetrofitApi::class.java)
          .getSocStatus(vehicleId, listOf("soc"))
          .compose(defaultScheduler())
          .compose(filterResult<VehicleSocStatus>())

    // usual place
    fun queryUsualPlace(vehicleId: String): Observable<BaseModel<ResidePoi>> = TspNioNetworkHelper.getTspNetwork()
        .retrofit(VehicleStateRetrofitApi::class.java)
        .queryUsualPlace(vehicleId)
        .compose(defaultScheduler())
        .compose(filterModel())

    /**
     * Passes null as the second getRealtimeWtiAlarms argument and emits only the alarm list from
     * the filtered result.
     */
    fun queryRealtimeWTIAlarms(vehicleId: String): Observable<List<WTIEntry>> = TspNioNetworkHelper.getTspWebNetwork()
        .retrofit(VehicleStateRetrofitApi::class.java)
        .getRealtimeWtiAlarms(vehicleId, null)
        .compose(defaultScheduler())
        .compose(filterResult())
        .map { it.alarm }

  }

}
