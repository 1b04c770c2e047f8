package com.nio.pe.oss.mypowerhome.library.service.repository

import android.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.nio.pe.oss.mypowerhome.library.model.ChargingStatus
import com.nio.pe.oss.mypowerhome.library.model.ServiceGenerator
import com.nio.pe.oss.mypowerhome.library.model.bluetooth.BlueToothInfo
import com.nio.pe.oss.mypowerhome.library.service.repository.response.PowerHomeManual
import com.nio.pe.oss.mypowerhome.library.util.RxSchedulerHepler
import io.reactivex.Observable
import okhttp3.ResponseBody
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/** The power-home server's calls about a home charger (spot). */
interface PowerHomeApi {
    @GET("pe/app/mypowerhome/v1/charger/bluetooth")
    fun blueToothInfo(@Query("spot_id") spotId: String?): Observable<BlueToothInfo>

    @GET("pe/app/mypowerhome/v1/charger/status")
    fun chargingStatus(@Query("spot_id") spotId: String?): Observable<ChargingStatus>

    @GET("pe/app/mypowerhome/v1/manual")
    fun manual(): Observable<PowerHomeManual>

    @GET
    fun get(@Url path: String, @QueryMap params: Map<String, String>): Observable<ResponseBody>

    @POST
    fun postJson(@Url path: String, @Body body: RequestBody): Observable<ResponseBody>

    @FormUrlEncoded
    @POST
    fun postForm(@Url path: String, @FieldMap params: Map<String, String>): Observable<ResponseBody>
}

/** The power-home server's answers as LiveData (set on the main thread). */
object PowerHomeRepository {
    private fun api() = ServiceGenerator.createService(PowerHomeApi::class.java)

    /** The charger's Bluetooth name and pairing code; null when the server gives none. */
    fun getBlueToothInfo(spotId: String?): LiveData<BlueToothInfo?> {
        val liveData = MutableLiveData<BlueToothInfo?>()
        api().blueToothInfo(spotId).compose(RxSchedulerHepler.applySchedulers())
            .subscribe({ liveData.value = it }, BlueToothInfoConsumer(liveData))
        return liveData
    }

    /** Whether the charger's settings may be changed now (idle and online), or why not. */
    fun isAbleToSetting(spotId: String?): LiveData<Pair<Boolean, PowerHomeException?>> {
        val liveData = MutableLiveData<Pair<Boolean, PowerHomeException?>>()
        api().chargingStatus(spotId).compose(RxSchedulerHepler.applySchedulers())
            .subscribe(IsAbleToSettingConsumer(liveData)) {
                liveData.value = Pair(false, PowerHomeException.create(it.message ?: "遇到了一些问题，请稍后重试"))
            }
        return liveData
    }

    /** The address of the charger's manual; null when it cannot be had. */
    fun getManual(): LiveData<PowerHomeManual?> {
        val liveData = MutableLiveData<PowerHomeManual?>()
        api().manual().compose(RxSchedulerHepler.applySchedulers()).subscribe({ liveData.value = it }, { liveData.value = null })
        return liveData
    }

    /** A page's GET on the power-home server: the raw answer, or the error body (GenURLEncodeRequestConsumer). */
    fun genGetRequest(path: String, params: Map<String, Any?>?): LiveData<String> =
        raw(api().get(path.trimStart('/'), strings(params)))

    /** A page's form POST (URL-encoded) on the power-home server: the raw answer, or the error body. */
    fun genURLEncodeRequest(path: String, params: Map<String, Any?>?): LiveData<String> =
        raw(api().postForm(path.trimStart('/'), strings(params)))

    /** A page's JSON POST on the power-home server: the raw answer, or the error body. */
    fun genJsonRequest(path: String, body: String?): LiveData<String> =
        raw(api().postJson(path.trimStart('/'), RequestBody.create(MediaType.parse("application/json"), body ?: "{}")))

    private fun strings(params: Map<String, Any?>?) =
        params.orEmpty().filterValues { it != null }.mapValues { (_, v) -> if (v is Double && v % 1.0 == 0.0) v.toLong().toString() else v.toString() }

    private fun raw(call: Observable<ResponseBody>): LiveData<String> {
        val liveData = MutableLiveData<String>()
        call.map { it.string() }.compose(RxSchedulerHepler.applySchedulers())
            .subscribe({ liveData.value = it }, GenURLEncodeRequestConsumer(liveData))
        return liveData
    }
}
