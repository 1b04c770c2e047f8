package cn.com.evsano.chargingmap.viewmodel

import cn.com.evsano.base.model.BaseModel
import com.google.gson.annotations.SerializedName
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The map's server calls. */
interface MapApi {
    @POST("pe/app/map/v1/collection")
    fun setCollected(@Body body: Map<String, String>): Observable<BaseModel<Any>>

    @GET("pe/app/map/v1/parking_lock")
    fun getParkingLock(@Query("spot_id") spotId: String): Observable<BaseModel<ParkingLock>>

    @GET("pe/app/map/v1/pile_scan")
    fun scanPile(@Query("code") code: String): Observable<BaseModel<PileScan>>

    /** A scanned charging pile: state "ok", "out_of_order" or "store_changed" (moved to another operator). */
    class PileScan {
        @SerializedName("state")
        var state: String? = null
        @SerializedName("message")
        var message: String? = null
    }

    /** A parking spot's lock: state is "down" once it has been lowered for the car. */
    class ParkingLock {
        @SerializedName("spot_id")
        var spotId: String? = null
        @SerializedName("state")
        var state: String? = null
        @SerializedName("message")
        var message: String? = null
    }
}
