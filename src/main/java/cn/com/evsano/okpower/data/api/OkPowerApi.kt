package cn.com.evsano.okpower.data.api

import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.data.api.rx2.Rx2Helper
import cn.com.evsano.okpower.data.model.AvalServicePackBean
import cn.com.evsano.okpower.data.model.OkCurrentOrder
import cn.com.evsano.okpower.data.model.OkHistoryOrder
import cn.com.evsano.okpower.data.model.OkOrders
import cn.com.evsano.okpower.data.model.OkPayResult
import com.nio.invoicelibrary.bean.ResultBean
import cn.com.evsano.okpower.data.model.OkServiceItem
import cn.com.evsano.okpower.data.model.OkServiceOption
import cn.com.evsano.okpower.data.model.OneKeyPowerUpAbilityBean
import cn.com.evsano.okpower.data.model.ServicePromptData
import cn.com.evsano.poi.data.model.OkPowerPoi
import cn.com.valrenia.calrario.kit.vehiclelist.api.OwnedVehicleItem
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The one-key power-up server calls. Calls that their callers subscribe to directly come checked and scheduled. */
object OkPowerApi {
    private const val BASE = "pe/app/okpower/v1/"

    private interface Service {
        @GET("api/1/vehicle/owned")
        fun ownedVehicle(): Observable<BaseModel<OwnedVehicleItem>>

        @GET(BASE + "ability")
        fun ability(@Query("vehicle_id") vehicleId: String?): Observable<BaseModel<OneKeyPowerUpAbilityBean>>

        @POST(BASE + "service/available")
        fun availableServices(@Body request: ServiceAvalRequest): Observable<BaseModel<AvalServicePackBean>>

        @GET(BASE + "service/packs")
        fun servicePacks(@Query("request_code") requestCode: String?, @Query("bill_type") billType: String?,
                         @Query("service_id") serviceId: String?): Observable<BaseModel<AvalServicePackBean>>

        @POST(BASE + "service/options")
        fun serviceOptions(@Body request: ServiceOptionRequest): Observable<BaseModel<OkServiceOption>>

        @POST(BASE + "service/check")
        fun checkServiceAvailable(@Body request: ServiceOptionRequest): Observable<BaseModel<Any>>

        @POST(BASE + "service/estimate")
        fun estimate(@Body request: ServiceEstimateRequest): Observable<BaseModel<OkServiceOption>>

        @POST(BASE + "history/around")
        fun aroundHistory(@Body request: ServiceOptionRequest): Observable<BaseModel<OkPowerPoi>>

        @GET(BASE + "prompt")
        fun prompt(@Query("request_code") requestCode: String?, @Query("vehicle_id") vehicleId: String?,
                   @Query("version") version: String?): Observable<BaseModel<ServicePromptData>>

        @POST(BASE + "order/call")
        fun call(@Body request: CallChargingRequest): Observable<BaseModel<OkCurrentOrder>>

        @GET(BASE + "order/current")
        fun currentOrder(@Query("request_code") requestCode: String?, @Query("vehicle_id") vehicleId: String?): Observable<BaseModel<OkCurrentOrder>>

        @GET(BASE + "order/status")
        fun orderStatus(@Query("order_id") orderId: String?): Observable<BaseModel<Any>>

        @POST(BASE + "order/state")
        fun orderState(@Query("service_code") serviceCode: String?, @Query("order_status") status: String?): Observable<BaseModel<Any>>

        @GET(BASE + "orders")
        fun orders(@Query("vehicle_id") vehicleId: String?, @Query("offset") offset: Int, @Query("count") count: Int): Observable<BaseModel<OkOrders>>

        @GET(BASE + "order/detail")
        fun orderDetail(@Query("order_id") orderId: String?): Observable<BaseModel<OkHistoryOrder>>

        @GET(BASE + "order/cancel_reasons")
        fun cancelReasons(@Query("order_id") orderId: String?): Observable<BaseModel<List<String>>>

        @POST(BASE + "order/cancel")
        fun cancel(@Query("order_id") orderId: String?, @Query("reason") reason: String?): Observable<BaseModel<Void>>

        @POST(BASE + "order/pay")
        fun pay(@Query("order_id") orderId: String?): Observable<BaseModel<OkPayResult>>

        @POST(BASE + "order/invoice")
        fun invoice(@Query("order_id") orderId: String?): Observable<BaseModel<ResultBean>>

        @GET(BASE + "parking/pois")
        fun parkingPois(@Query("vehicle_id") vehicleId: String?): Observable<BaseModel<List<OkPowerPoi>>>

        @POST(BASE + "order/entrust")
        fun addEntrust(@Query("order_id") orderId: String?, @Query("name") name: String?, @Query("phone") phone: String?): Observable<BaseModel<Any>>
    }

    private fun service() = NIONetwork.getInstance().create(Service::class.java)

    private fun <T> checked(call: Observable<BaseModel<T>>): Observable<T> =
        call.compose(Rx2Helper.handleResult()).compose(Rx2Helper.applySchedulers())

    @JvmStatic
    fun getOwnedVehicle() = service().ownedVehicle()

    @JvmStatic
    fun getOneKeyPowerUpAbility(vehicleId: String?): Observable<OneKeyPowerUpAbilityBean> =
        checked(service().ability(vehicleId))

    @JvmStatic
    fun getAvailableServices(request: ServiceAvalRequest) = service().availableServices(request)

    @JvmStatic
    fun getServicePacks(requestCode: String?, billType: String?, item: OkServiceItem?) =
        service().servicePacks(requestCode, billType, item?.serviceId)

    @JvmStatic
    fun getServiceOptions(request: ServiceOptionRequest) = service().serviceOptions(request)

    @JvmStatic
    fun checkServiceAvailable(request: ServiceOptionRequest) = checked(service().checkServiceAvailable(request))

    @JvmStatic
    fun estimateService(request: ServiceEstimateRequest) = service().estimate(request)

    @JvmStatic
    fun searchAroundHistory(request: ServiceOptionRequest) = service().aroundHistory(request)

    @JvmStatic
    fun getServicePrompt(requestCode: String?, vehicleId: String?, version: String?) = service().prompt(requestCode, vehicleId, version)

    @JvmStatic
    fun callCharging(request: CallChargingRequest) = service().call(request)

    @JvmStatic
    fun getCurrentOrder(requestCode: String?, vehicleId: String?) = service().currentOrder(requestCode, vehicleId)

    @JvmStatic
    fun queryOrderStatus(orderId: String?) = checked(service().orderStatus(orderId))

    @JvmStatic
    fun updateOrderState(serviceCode: String?, orderStatus: String?) = checked(service().orderState(serviceCode, orderStatus))

    @JvmStatic
    fun getOrders(vehicleId: String?, offset: Int, count: Int) = service().orders(vehicleId, offset, count)

    @JvmStatic
    fun getOrderDetail(orderId: String?) = checked(service().orderDetail(orderId))

    @JvmStatic
    fun getCancelReasons(orderId: String?) = checked(service().cancelReasons(orderId))

    @JvmStatic
    fun cancelOrder(orderId: String?, reason: String?): Observable<BaseModel<Void>> =
        service().cancel(orderId, reason).compose(Rx2Helper.applySchedulers())

    @JvmStatic
    fun pay(orderId: String?) = checked(service().pay(orderId))

    @JvmStatic
    fun applyInvoice(orderId: String?) = checked(service().invoice(orderId))

    @JvmStatic
    fun getParkingPois(vehicleId: String?) = checked(service().parkingPois(vehicleId))

    @JvmStatic
    fun addEntrust(orderId: String?, name: String?, phone: String?) = checked(service().addEntrust(orderId, name, phone))
}
