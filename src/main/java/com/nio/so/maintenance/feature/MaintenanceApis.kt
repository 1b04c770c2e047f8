package com.nio.so.maintenance.feature

import cn.com.evsano.pe.data.model.PoiData
import com.nio.so.commonlib.base.BasePresenter
import com.nio.so.commonlib.base.http.ApiServerResultFunction
import com.nio.so.commonlib.base.http.ExceptionFunction
import com.nio.so.commonlib.base.http.RetrofitFactory
import com.nio.so.commonlib.data.BaseResponse
import com.nio.so.maintenance.data.CollectionInfo
import com.nio.so.maintenance.data.caraccessory.CarAccessoryInfo
import com.trello.rxlifecycle2.LifecycleTransformer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/** A free time slot for a service. */
class TimeSlot {
    var date: String? = null
    var time: String? = null
    var timeType: String? = null
    var timestamp: Long = 0
    var capacityType: String? = null
}

/** The service server's calls of the scooter, accessory, drop-off and time screens. */
interface ServiceApi {
    @POST("api/so/maintenance/v1/collection/info")
    fun collectionInfo(@Body params: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse<CollectionInfo>>

    @POST("api/so/maintenance/v1/scooter/submit")
    fun submitScooter(@Body params: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse<Any>>

    @POST("api/so/maintenance/v1/dropoff/update")
    fun updateDropOff(@Body body: RequestBody): Observable<BaseResponse<Any>>

    @POST("api/so/maintenance/v1/time/list")
    fun timeList(@Body body: RequestBody): Observable<BaseResponse<List<TimeSlot>>>

    @POST("api/so/accessory/v1/info")
    fun accessoryInfo(@Body params: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse<CarAccessoryInfo>>

    @POST("api/so/accessory/v1/vehicle/location")
    fun vehicleLocation(@Body params: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse<PoiData>>

    @POST("api/so/accessory/v1/appointment/submit")
    fun submitAppointment(@Body params: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse<String>>

    companion object {
        val api: ServiceApi get() = RetrofitFactory.getInstanceV2().getService(ServiceApi::class.java)
    }
}

/** Runs one call on the IO thread, ends it with the screen, and hands the data or the failure's message on. */
fun <T> Observable<BaseResponse<T>>.run(transformer: LifecycleTransformer<*>?, onError: (String) -> Unit, onData: (T?) -> Unit) {
    var source = map(ApiServerResultFunction()).onErrorResumeNext(ExceptionFunction())
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    @Suppress("UNCHECKED_CAST")
    if (transformer != null) source = source.compose(transformer as LifecycleTransformer<BaseResponse<T>>)
    source.subscribe({ onData(it.data) }, { onError(it.message ?: "") })
}
