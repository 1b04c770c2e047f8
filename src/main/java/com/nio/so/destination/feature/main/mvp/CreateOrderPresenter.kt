package com.nio.so.destination.feature.main.mvp

import android.text.InputFilter
import com.nio.so.commonlib.base.BasePresenter
import com.nio.so.commonlib.base.MvpView
import com.nio.so.commonlib.base.http.BaseException
import com.nio.so.commonlib.base.http.HttpObserver
import com.nio.so.commonlib.base.http.RetrofitFactory
import com.nio.so.commonlib.data.BaseResponse
import com.nio.so.destination.data.AddressLocation
import com.nio.so.destination.data.CityData
import com.nio.so.destination.data.CityDetailInfo
import com.nio.so.destination.data.CreateOrderResponse
import com.trello.rxlifecycle2.LifecycleTransformer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface DestinationApi {
    @POST("api/so/destination/v1/cities")
    fun getCities(): Observable<BaseResponse<MutableList<CityData>>>

    @FormUrlEncoded
    @POST("api/so/destination/v1/city/detail")
    fun getCityDetail(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse<CityDetailInfo?>?>

    @POST("api/so/destination/v1/order/create")
    fun createOrder(@Body body: RequestBody): Observable<BaseResponse<CreateOrderResponse?>?>

    @POST("api/so/destination/v1/order/evaluate")
    fun commitEvaluate(@Body body: RequestBody): Observable<BaseResponse<String>>
}

/** What the order form shows: the city's service, a created order, or a failure's message. */
interface ICreateOrderView : MvpView {
    fun onCityDetail(detail: CityDetailInfo)
    fun onOrderCreated(response: CreateOrderResponse?)
    fun showMessage(message: String?)
}

/**
 * The destination travel order: the city's service from the server, its price (each started hour at the hour
 * price, plus each kilometre), and the order itself.
 */
class CreateOrderPresenter<V : ICreateOrderView> : BasePresenter<V>(), ICreateOrderContract.Presenter<V> {
    private var cityDetail: CityDetailInfo? = null

    override val detailInputFilter: InputFilter = InputFilter.LengthFilter(50)
    override val inputFilter: InputFilter = InputFilter.LengthFilter(20)

    private fun api() = RetrofitFactory.getInstanceV2().getService(DestinationApi::class.java)

    override fun isAddressInCity(selectedCityId: Long, address: AddressLocation?) = address != null && address.cityId == selectedCityId

    override fun loadCityDetail(params: Map<String, Any?>, transformer: LifecycleTransformer<BaseResponse<CityDetailInfo?>?>) {
        api().getCityDetail(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(transformer)
            .subscribe(observer<CityDetailInfo?> { detail ->
                if (detail == null) mView?.showMessage(null) else { cityDetail = detail; mView?.onCityDetail(detail) }
            })
    }

    override fun isValidDateRange(startDate: Long, endDate: Long) = startDate < endDate

    override fun getCityName(cityId: Long): String? = cityDetail?.takeIf { it.cityId == cityId }?.cityName

    override fun calculatePrice(startDate: Long?, endDate: Long?, mileageMeters: Double): Double {
        val detail = cityDetail ?: return 0.0
        val hours = if (startDate != null && endDate != null && isValidDateRange(startDate, endDate))
            Math.ceil((endDate - startDate) / 3_600_000.0) else 0.0
        return hours * detail.hourPrice + Math.ceil(mileageMeters / 1000) * detail.kilometrePrice
    }

    override fun createOrder(params: Map<String, Any?>, transformer: LifecycleTransformer<BaseResponse<CreateOrderResponse?>?>) {
        api().createOrder(com.nio.so.commonlib.utils.ParamsUtils.getRequestBody(params))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(transformer)
            .subscribe(observer<CreateOrderResponse?> { mView?.onOrderCreated(it) })
    }

    private fun <T> observer(onData: (T?) -> Unit) = object : io.reactivex.Observer<BaseResponse<T>?> {
        private val http = object : HttpObserver<T>("destination") {
            override fun onSuccess(response: BaseResponse<T>) = onData(response.data)
            override fun onFail(e: BaseException) { mView?.showMessage(e.message) }
        }

        override fun onSubscribe(d: io.reactivex.disposables.Disposable) {}
        override fun onComplete() {}
        override fun onNext(t: BaseResponse<T>) = http.onNext(t)
        override fun onError(e: Throwable) = http.onError(e)
    }
}
