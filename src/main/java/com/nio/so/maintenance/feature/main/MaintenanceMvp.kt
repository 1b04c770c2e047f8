package com.nio.so.maintenance.feature.main

import android.content.Context
import cn.com.valrenia.calrario.kit.ICalrarioExposedAbility
import cn.com.valrenia.calrario.kit.vehiclestatus.api.WTIEntry
import com.nio.so.commonlib.SoKit
import com.nio.so.commonlib.base.BasePresenter
import com.nio.so.commonlib.base.MvpPresenter
import com.nio.so.commonlib.base.MvpView
import com.nio.so.commonlib.base.http.ApiServerResultFunction
import com.nio.so.commonlib.base.http.ExceptionFunction
import com.nio.so.commonlib.base.http.RetrofitFactory
import com.nio.so.commonlib.data.BaseResponse
import com.nio.so.maintenance.data.DateRequestParam
import com.nio.so.maintenance.data.OrderCommitEntity
import com.nio.so.maintenance.data.OrdersTip
import com.nio.so.maintenance.data.ParkingFeeBean
import com.nio.so.maintenance.data.PickData
import com.nio.so.maintenance.data.ServiceInfo
import com.nio.so.maintenance.data.ServiceOrderWayInfo
import com.nio.so.maintenance.data.TspInfo
import com.trello.rxlifecycle2.LifecycleTransformer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/** The booking screen as its presenter drives it. */
interface MaintenanceMvpView : MvpView {
    fun showLoading()
    fun hideLoading()
    fun getViewContext(): Context
    fun setTelNumber(args: String)
    fun setBottomTip(tip: String)
    fun loadBanner(url: String)
    fun setOrderInfo(args: ServiceOrderWayInfo.OrderInfoBean?)
    fun setParkingFeeBean(parkingFeeBean: ParkingFeeBean?)
    fun showParkingFeeDialog(parkingFeeBean: ParkingFeeBean?)
    fun showOrderDialog()
    fun showTspAlert()
    fun onLoadFailed(message: String)
    fun onVehicleReady()
    fun startLocation()
    fun onLocationReady(latitude: Double?, longitude: Double?)
    fun onCityReady()
    fun onLocationFailed()
    fun onWtiLoaded(wtiEntries: List<WTIEntry>?)
    fun onMainEntryLoaded(wtiEntryList: List<WTIEntry>, storeStatus: Boolean)
    fun showNoTspView()
    fun setContentHidden(isContentHide: Boolean)
    fun showContentLayout()
    fun getIssueList(): Array<String>
    fun getDateRequestParam(): DateRequestParam
    fun updatePickData(pickData: PickData?)
    fun refreshCollectionInfo()
    fun updateCollectionInfo()
    fun checkSubmitEnable()
    fun commitOrderEntity(submitParams: OrderCommitEntity)
    fun onCommitSuccess(ordersTip: OrdersTip)
    fun onCommitFailed(message: String)
}

interface MaintenanceMvpPresenter<V : MaintenanceMvpView> : MvpPresenter<V> {
    fun requestServiceInfo(params: Map<String, Any?>, transformer: LifecycleTransformer<Any>)
    fun loadServiceWay(vehicleId: String?, transformer: LifecycleTransformer<Any>)
    fun loadTspInfo(vehicleId: String?, transformer: LifecycleTransformer<Any>)
    fun loadWtiList(vehicleId: String?, transformer: LifecycleTransformer<Any>)
    fun requestCityByLocation(latitude: Double?, longitude: Double?, transformer: LifecycleTransformer<Any>)
    fun resolveLocation(city: String?, name: String?, address: String?)
    fun loadSubmissionCard()
    fun setTwoTypeButton(twoTypeButton: Boolean)
    fun prepareCommit(entity: OrderCommitEntity, issues: Array<String>, wtiList: List<WTIEntry>?, pendingOrderNo: String?)
    fun commitOrder(body: RequestBody, transformer: LifecycleTransformer<Any>)
}

/** The maintenance booking server's calls. */
interface MaintenanceApi {
    @POST("api/so/maintenance/v1/service/info")
    fun serviceInfo(@Body params: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse<ServiceInfo>>

    @POST("api/so/maintenance/v1/service/way")
    fun serviceWay(@Body params: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse<ServiceOrderWayInfo>>

    @POST("api/so/maintenance/v1/tsp")
    fun tsp(@Body params: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse<TspInfo>>

    @POST("api/so/maintenance/v1/city")
    fun city(@Body params: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse<String>>

    @POST("api/so/maintenance/v1/order/commit")
    fun commit(@Body body: RequestBody): Observable<BaseResponse<OrdersTip>>
}

/**
 * Drives the booking: the page's settings, the car's open order, the place (location, else the city the
 * server finds for the position), the car's warnings, and the commit.
 */
class MaintenancePresenter(private val ability: ICalrarioExposedAbility?) : BasePresenter<MaintenanceMvpView>(),
    MaintenanceMvpPresenter<MaintenanceMvpView> {
    private val api get() = RetrofitFactory.getInstanceV2().getService(MaintenanceApi::class.java)
    private var twoTypeButton = false

    private fun <T> call(source: Observable<BaseResponse<T>>, transformer: LifecycleTransformer<Any>,
                         onError: (String) -> Unit, onData: (T?) -> Unit) {
        source.map(ApiServerResultFunction()).onErrorResumeNext(ExceptionFunction())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .compose(transformer as LifecycleTransformer<BaseResponse<T>>)
            .subscribe({ onData(it.data) }, { onError(it.message ?: "") })
    }

    private fun vehicle(vehicleId: String?) = mapOf("vehicleId" to vehicleId, "vin" to SoKit.getInstance().vin)

    override fun requestServiceInfo(params: Map<String, Any?>, transformer: LifecycleTransformer<Any>) {
        mView?.showLoading()
        call(api.serviceInfo(params), transformer, { mView?.hideLoading(); mView?.onLoadFailed(it) }) { info ->
            mView?.hideLoading()
            SoKit.getInstance().bannerUrl = info?.bannerUrl
            info?.telNumber?.let { mView?.setTelNumber(it) }
            info?.bottomTip?.let { mView?.setBottomTip(it) }
            mView?.setParkingFeeBean(info?.parkingFee)
            mView?.onVehicleReady()
        }
    }

    override fun loadServiceWay(vehicleId: String?, transformer: LifecycleTransformer<Any>) {
        call(api.serviceWay(vehicle(vehicleId)), transformer, { mView?.onLoadFailed(it) }) { way ->
            mView?.setOrderInfo(way?.orderInfo)
            mView?.startLocation()
        }
    }

    override fun resolveLocation(city: String?, name: String?, address: String?) {
        if (!city.isNullOrEmpty()) SoKit.getInstance().cityName = city
        mView?.onLocationReady(SoKit.getInstance().latitude, SoKit.getInstance().longitude)
    }

    override fun requestCityByLocation(latitude: Double?, longitude: Double?, transformer: LifecycleTransformer<Any>) {
        call(api.city(mapOf("lat" to latitude, "lng" to longitude)), transformer, { mView?.onLocationFailed() }) { city ->
            SoKit.getInstance().cityName = city
            mView?.onCityReady()
        }
    }

    private fun entries(list: List<String>?) = list.orEmpty().map { WTIEntry(WTIEntry.WtiInfo(it)) }

    override fun loadWtiList(vehicleId: String?, transformer: LifecycleTransformer<Any>) {
        call(api.tsp(vehicle(vehicleId)), transformer, { mView?.onWtiLoaded(null) }) { mView?.onWtiLoaded(entries(it?.wtiList)) }
    }

    override fun loadTspInfo(vehicleId: String?, transformer: LifecycleTransformer<Any>) {
        call(api.tsp(vehicle(vehicleId)), transformer, { mView?.showNoTspView() }) {
            if (it == null) mView?.showNoTspView() else mView?.onMainEntryLoaded(entries(it.wtiList), it.storeStatus)
        }
    }

    override fun loadSubmissionCard() {
        mView?.showContentLayout()
    }

    override fun setTwoTypeButton(twoTypeButton: Boolean) {
        this.twoTypeButton = twoTypeButton
        mView?.setContentHidden(twoTypeButton)
    }

    override fun prepareCommit(entity: OrderCommitEntity, issues: Array<String>, wtiList: List<WTIEntry>?, pendingOrderNo: String?) {
        entity.issueList = issues
        entity.wtiList = wtiList?.mapNotNull { it.wtiInfo?.appDisplay }
        entity.pendingOrderNo = pendingOrderNo
        entity.vin = SoKit.getInstance().vin
        entity.vehicleId = SoKit.getInstance().vehicleId
        entity.cityName = entity.cityName ?: SoKit.getInstance().cityName
        mView?.commitOrderEntity(entity)
    }

    override fun commitOrder(body: RequestBody, transformer: LifecycleTransformer<Any>) {
        mView?.showLoading()
        call(api.commit(body), transformer, { mView?.hideLoading(); mView?.onCommitFailed(it) }) {
            mView?.hideLoading()
            mView?.onCommitSuccess(it ?: OrdersTip())
        }
    }
}
