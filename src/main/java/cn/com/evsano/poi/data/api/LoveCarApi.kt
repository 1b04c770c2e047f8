package cn.com.evsano.poi.data.api

import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.poi.data.model.EntityLocations
import cn.com.evsano.poi.data.model.LatLng
import cn.com.evsano.poi.data.model.PoiData
import cn.com.evsano.poi.data.model.PoiRequest
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

class CoordinateRequest(@Suppress("unused") val vehicle_id: String?) {
    class Builder {
        private var vehicleId: String? = null
        fun vehicleId(vehicleId: String?) = apply { this.vehicleId = vehicleId }
        fun build() = CoordinateRequest(vehicleId)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

/** The car's positions and the places around them. */
object LoveCarApi {
    private interface Service {
        @POST("api/1/lovecar/vehicle/locations")
        fun locations(@Body request: CoordinateRequest): Observable<BaseModel<EntityLocations>>

        @POST("api/1/lovecar/poi/reverse_geocode")
        fun reverseGeocode(@Body request: PoiRequest): Observable<BaseModel<PoiData>>
    }

    private fun service() = NIONetwork.getInstance().create(Service::class.java)

    @JvmStatic
    fun getVehicleLocations(request: CoordinateRequest) = service().locations(request)

    @JvmStatic
    fun reverseGeocode(request: PoiRequest) = service().reverseGeocode(request)
}
