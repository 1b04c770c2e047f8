package cn.com.evsano.chargingpile.data.api

import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.chargingmap.checkversion.VersionDescModel
import cn.com.evsano.chargingmap.data.PrepaymentResultData
import cn.com.evsano.chargingpile.data.model.ChargingInfo
import cn.com.evsano.chargingpile.data.model.ChargingOrder
import cn.com.evsano.chargingpile.data.model.ChargingOrderPay
import cn.com.evsano.chargingmap.view.MarkerManager
import cn.com.evsano.chargingpile.data.model.Operator
import cn.com.evsano.chargingpile.data.model.ParkingFeeDeductResultInfo
import cn.com.evsano.chargingpile.data.model.PowerSwapOrderDetail
import cn.com.evsano.chargingpile.data.model.PowerSwapShareInfo
import cn.com.evsano.chargingpile.data.model.RoutePlan
import cn.com.evsano.chargingpile.data.model.SgcUserToken
import cn.com.evsano.chargingpile.data.model.feedback.FeedbackTemplate
import cn.com.evsano.data.api.NIONetwork
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The charging (PE) server calls; each goes to the server address NIONetwork is set to at call time. */
object PEApi {
    private fun api(): PEApiService = NIONetwork.getInstance().create(PEApiService::class.java)

    @JvmStatic
    fun payOrder(orderId: String, payType: Int, invoiceSerialNum: String?, version: String) =
            api().payOrder(orderId, payType, invoiceSerialNum, version)

    @JvmStatic
    fun couponAndCashPayOrder(orderId: String, payType: Int, invoiceSerialNum: String?, couponId: String, version: String) =
            api().couponAndCashPayOrder(orderId, payType, invoiceSerialNum, couponId, version)

    @JvmStatic
    fun getOrderInfo(orderId: String) = api().getOrderInfo(orderId)

    @JvmStatic
    fun couponSettlementNotCashPay(orderId: String, couponId: String?) = api().couponSettlementNotCashPay(orderId, couponId)

    @JvmStatic
    fun prepay(groupId: String?, amount: Int, payOption: String?) = api().prepay(groupId, amount, payOption)

    @JvmStatic
    fun cashierPay(payNo: String?) = api().cashierPay(payNo)

    @JvmStatic
    fun checkMapVersion(params: Map<String, String>) = api().checkMapVersion(params)

    @JvmStatic
    fun startCharging(orderId: String) = api().startCharging(orderId)

    @JvmStatic
    fun stopCharging(orderId: String) = api().stopCharging(orderId)

    @JvmStatic
    fun getChargingInfo(orderId: String) = api().getChargingInfo(orderId)

    @JvmStatic
    fun getPrepaymentStatus(groupId: String?) = api().getPrepaymentStatus(groupId)

    @JvmStatic
    fun deductParkingFee(orderId: String) = api().deductParkingFee(orderId)

    @JvmStatic
    fun getFeedbackTemplate() = api().getFeedbackTemplate()

    @JvmStatic
    fun sendFeedback(orderId: String, templateId: String?, reason: String, detail: String) =
            api().sendFeedback(orderId, templateId, reason, detail)

    /** The V2G (SGC) page's token as (url, token). */
    @JvmStatic
    fun getSgcH5Token() = api().getSgcH5Token()

    @JvmStatic
    fun getSgcUserToken() = api().getSgcUserToken()

    @JvmStatic
    fun getPowerSwapOrderDetail(orderId: String?) = api().getPowerSwapOrderDetail(orderId)

    @JvmStatic
    fun cancelPowerSwapOrder(orderId: String?) = api().cancelPowerSwapOrder(orderId)

    @JvmStatic
    fun payPowerSwapOrder(orderId: String?) = api().payPowerSwapOrder(orderId)

    @JvmStatic
    fun getPowerSwapShareInfo(orderId: String?) = api().getPowerSwapShareInfo(orderId)

    @JvmStatic
    fun planRoute(params: Map<String, String>) = api().planRoute(params)

    @JvmStatic
    fun getOperators() = api().getOperators()

    @JvmStatic
    fun reportVirtualCharger(name: String, latitude: Double, longitude: Double, address: String?, operatorId: String?, pictures: String) =
            api().reportVirtualCharger(name, latitude, longitude, address, operatorId, pictures)

    @JvmStatic
    fun getCollectedResources() = api().getCollectedResources()
}

interface PEApiService {
    @FormUrlEncoded
    @POST("pe/app/charging/v1/order/pay")
    fun payOrder(@Field("order_id") orderId: String, @Field("pay_type") payType: Int,
                 @Field("invoice_serial_num") invoiceSerialNum: String?, @Field("version") version: String): Observable<BaseModel<ChargingOrderPay>>

    @FormUrlEncoded
    @POST("pe/app/charging/v1/order/coupon_pay")
    fun couponAndCashPayOrder(@Field("order_id") orderId: String, @Field("pay_type") payType: Int,
                              @Field("invoice_serial_num") invoiceSerialNum: String?, @Field("coupon_id") couponId: String,
                              @Field("version") version: String): Observable<BaseModel<ChargingOrderPay>>

    @GET("pe/app/charging/v1/order/info")
    fun getOrderInfo(@Query("order_id") orderId: String): Observable<BaseModel<ChargingOrder>>

    @FormUrlEncoded
    @POST("pe/app/charging/v1/order/coupon_settlement")
    fun couponSettlementNotCashPay(@Field("order_id") orderId: String, @Field("coupon_id") couponId: String?): Observable<BaseModel<Void>>

    @FormUrlEncoded
    @POST("pe/app/charging/v1/prepayment")
    fun prepay(@Field("group_id") groupId: String?, @Field("amount") amount: Int, @Field("pay_option") payOption: String?): Observable<BaseModel<ChargingOrderPay>>

    @FormUrlEncoded
    @POST("pe/app/pay/v1/cashier")
    fun cashierPay(@Field("pay_no") payNo: String?): Observable<BaseModel<ChargingOrderPay>>

    @GET("pe/app/map/v1/version/check")
    fun checkMapVersion(@QueryMap params: Map<String, String>): Observable<BaseModel<VersionDescModel>>

    @FormUrlEncoded
    @POST("pe/app/charging/v1/charge/start")
    fun startCharging(@Field("order_id") orderId: String): Observable<BaseModel<ChargingInfo>>

    @FormUrlEncoded
    @POST("pe/app/charging/v1/charge/stop")
    fun stopCharging(@Field("order_id") orderId: String): Observable<BaseModel<ChargingInfo>>

    @GET("pe/app/charging/v1/charge/status")
    fun getChargingInfo(@Query("order_id") orderId: String): Observable<BaseModel<ChargingInfo>>

    @GET("pe/app/charging/v1/prepayment/status")
    fun getPrepaymentStatus(@Query("group_id") groupId: String?): Observable<BaseModel<PrepaymentResultData>>

    @FormUrlEncoded
    @POST("pe/app/charging/v1/parking_fee/deduct")
    fun deductParkingFee(@Field("order_id") orderId: String): Observable<BaseModel<ParkingFeeDeductResultInfo>>

    @GET("pe/app/charging/v1/feedback/template")
    fun getFeedbackTemplate(): Observable<BaseModel<FeedbackTemplate>>

    @FormUrlEncoded
    @POST("pe/app/charging/v1/feedback")
    fun sendFeedback(@Field("order_id") orderId: String, @Field("template_id") templateId: String?,
                     @Field("reason") reason: String, @Field("detail") detail: String): Observable<BaseModel<Void>>

    @GET("pe/app/v2g/v1/sgc/token")
    fun getSgcH5Token(): Observable<BaseModel<Pair<String, String>>>

    @GET("pe/app/v2g/v1/sgc/user_token")
    fun getSgcUserToken(): Observable<BaseModel<SgcUserToken>>

    @GET("pe/app/swap/v1/order/detail")
    fun getPowerSwapOrderDetail(@Query("order_id") orderId: String?): Observable<BaseModel<PowerSwapOrderDetail>>

    @FormUrlEncoded
    @POST("pe/app/swap/v1/order/cancel")
    fun cancelPowerSwapOrder(@Field("order_id") orderId: String?): Observable<BaseModel<Void>>

    @FormUrlEncoded
    @POST("pe/app/swap/v1/order/pay")
    fun payPowerSwapOrder(@Field("order_id") orderId: String?): Observable<BaseModel<ChargingOrderPay>>

    @GET("pe/app/swap/v1/order/share")
    fun getPowerSwapShareInfo(@Query("order_id") orderId: String?): Observable<BaseModel<PowerSwapShareInfo>>

    @GET("pe/app/map/v1/route/plan")
    fun planRoute(@QueryMap params: Map<String, String>): Observable<BaseModel<RoutePlan>>

    @GET("pe/app/map/v1/operators")
    fun getOperators(): Observable<BaseModel<List<Operator>>>

    @FormUrlEncoded
    @POST("pe/app/map/v1/virtual_charger/report")
    fun reportVirtualCharger(@Field("name") name: String, @Field("latitude") latitude: Double, @Field("longitude") longitude: Double,
                             @Field("address") address: String?, @Field("operator_id") operatorId: String?,
                             @Field("pictures") pictures: String): Observable<BaseModel<Any>>

    @GET("pe/app/map/v1/collection/resources")
    fun getCollectedResources(): Observable<BaseModel<List<MarkerManager.MarkerData>>>
}
