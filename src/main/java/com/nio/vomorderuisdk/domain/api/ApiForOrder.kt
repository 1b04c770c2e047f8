package com.nio.vomorderuisdk.domain.api

import com.google.gson.JsonObject
import com.nio.core.http.entry.BaseEntry
import com.nio.vomorderuisdk.domain.bean.ActionBean
import com.nio.vomorderuisdk.domain.bean.CashPayDetails
import com.nio.vomorderuisdk.domain.bean.CheckPreOrderBean
import com.nio.vomorderuisdk.domain.bean.CityDiscountBean
import com.nio.vomorderuisdk.domain.bean.ContractBean
import com.nio.vomorderuisdk.domain.bean.CountDownTimeBean
import com.nio.vomorderuisdk.domain.bean.DeliveryCenterBean
import com.nio.vomorderuisdk.domain.bean.GiftDetail
import com.nio.vomorderuisdk.domain.bean.GiftOrder
import com.nio.vomorderuisdk.domain.bean.IdentityBean
import com.nio.vomorderuisdk.domain.bean.InspectionImageBean
import com.nio.vomorderuisdk.domain.bean.LimitedNumberBean
import com.nio.vomorderuisdk.domain.bean.OrderAmount
import com.nio.vomorderuisdk.domain.bean.OrderCreatedResult
import com.nio.vomorderuisdk.domain.bean.OrderExistBean
import com.nio.vomorderuisdk.domain.bean.OrderPayDetailsInfo
import com.nio.vomorderuisdk.domain.bean.PaySucceedTipsBean
import com.nio.vomorderuisdk.domain.bean.ProtocolBean
import com.nio.vomorderuisdk.domain.bean.RefundTipsBean
import com.nio.vomorderuisdk.domain.bean.SalesPromotionBean
import com.nio.vomorderuisdk.domain.bean.UsedCarInfoBean
import com.nio.vomorderuisdk.domain.bean.UsedCarOrderBean
import com.nio.vomorderuisdk.domain.bean.certificate.CerUploadInfoBean
import com.nio.vomorderuisdk.domain.bean.certificate.CertificateBean
import com.nio.vomorderuisdk.domain.bean.charge.PEOrderListInfo
import com.nio.vomorderuisdk.domain.bean.lovecar.LoveCarHomeBean
import com.nio.vomorderuisdk.domain.bean.lovecar.NioCenterBean
import com.nio.vomorderuisdk.domain.bean.lovecar.NioCenterListBean
import com.nio.vomorderuisdk.feature.cartab.model.CarRefundCheckBean
import com.nio.vomorderuisdk.feature.cartab.model.SurpriseBoxBean
import com.nio.vomorderuisdk.feature.cartab.v2.bean.MyCarInfoBean
import com.nio.vomorderuisdk.feature.order.details.model.cardetail.CarDetailBean
import com.nio.vomorderuisdk.feature.order.details.model.cardetail.ContractInfo
import com.nio.vomorderuisdk.feature.order.details.model.cardetail.FellowAllBean
import com.nio.vomorderuisdk.feature.order.details.model.cardetail.FellowBean
import com.nio.vomorderuisdk.feature.order.details.view.pe.move.bean.MovePeDetailBean
import com.nio.vomorderuisdk.feature.pay.bean.CreateFuryOrderResponse
import com.nio.vomorderuisdk.feature.pay.bean.FuryInviteGiftBean
import com.nio.vomuicore.domain.bean.BackInfoBean
import com.nio.vomuicore.domain.bean.CarOwnerTaskBean
import com.nio.vomuicore.domain.bean.PowerTask
import com.nio.vomuicore.domain.bean.ProtocolBean1
import com.nio.vomorderuisdk.feature.pay.bean.BaseInfoBean
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST

/** The order service's calls: each one posts its body to its path under the server address. */
interface ApiForOrder {
    @POST("api/1/vom/order/preview_pe_contract_url")
    fun previewPeContractUrl(@Body bizData: JsonObject): Observable<BaseEntry<ProtocolBean>>

    @POST("api/1/vom/order/book_gift_order")
    fun bookGiftOrder(@Body bizData: JsonObject): Observable<BaseEntry<GiftOrder>>

    @POST("api/1/vom/order/submit_refund_info")
    fun submitRefundInfo(@Body bizData: JsonObject): Observable<BaseEntry<Void>>

    @POST("api/1/vom/order/get_count_down_time")
    fun getCountDownTime(@Body bizData: JsonObject): Observable<BaseEntry<CountDownTimeBean>>

    @POST("api/1/vom/order/query_vehicle_inspection_img_list")
    fun queryVehicleInspectionImgList(@Body bizData: JsonObject): Observable<BaseEntry<InspectionImageBean>>

    @POST("api/1/vom/order/download_mer_pe_contract")
    fun downloadMerPeContract(@Body bizData: JsonObject): Observable<ResponseBody>

    @POST("api/1/vom/order/update_loan_person_info")
    fun updateLoanPersonInfo(@Body bizData: JsonObject): Observable<BaseEntry<Any>>

    @POST("api/1/vom/order/create_order")
    fun createOrder(@Body bizData: JsonObject): Observable<BaseEntry<OrderCreatedResult>>

    @POST("api/1/vom/order/city_discount")
    fun cityDiscount(@Body bizData: JsonObject): Observable<BaseEntry<CityDiscountBean>>

    @POST("api/1/vom/order/query_pay_succeed_tips")
    fun queryPaySucceedTips(@Body bizData: JsonObject): Observable<BaseEntry<PaySucceedTipsBean>>

    @POST("api/1/vom/order/get_protocols")
    fun getProtocols(@Body bizData: JsonObject): Observable<BaseEntry<List<ProtocolBean1>>>

    @POST("api/1/vom/order/query_upload_identity_list")
    fun queryUploadIdentityList(@Body bizData: JsonObject): Observable<BaseEntry<CertificateBean>>

    @POST("api/1/vom/order/get_order_exist")
    fun getOrderExist(@Body bizData: JsonObject): Observable<BaseEntry<OrderExistBean>>

    @POST("api/1/vom/order/query_gift_info")
    fun queryGiftInfo(@Body bizData: JsonObject): Observable<BaseEntry<GiftDetail>>

    @POST("api/1/vom/order/fellow_info")
    fun fellowInfo(@Body bizData: JsonObject): Observable<BaseEntry<FellowAllBean>>

    @POST("api/1/vom/order/edit_p_e_order_invoice")
    fun editPEOrderInvoice(@Body bizData: JsonObject): Observable<BaseEntry<Any>>

    @POST("api/1/vom/order/query_upload_identity_info")
    fun queryUploadIdentityInfo(@Body bizData: JsonObject): Observable<BaseEntry<CerUploadInfoBean>>

    @POST("api/1/vom/order/get_power_task_new")
    fun getPowerTaskNew(@Body bizData: JsonObject): Observable<BaseEntry<PowerTask>>

    @POST("api/1/vom/order/sign_pe_order_contract")
    fun signPeOrderContract(@Body bizData: JsonObject): Observable<BaseEntry<ContractBean>>

    @POST("api/1/vom/order/query_limited_number")
    fun queryLimitedNumber(@Body bizData: JsonObject): Observable<BaseEntry<LimitedNumberBean>>

    @POST("api/1/vom/order/get_love_car_home_page")
    fun getLoveCarHomePage(@Body bizData: JsonObject): Observable<BaseEntry<LoveCarHomeBean>>

    @POST("api/1/vom/order/query_identity_type")
    fun queryIdentityType(@Body bizData: JsonObject): Observable<BaseEntry<List<IdentityBean>>>

    @POST("api/1/vom/order/delete_identity_info")
    fun deleteIdentityInfo(@Body bizData: JsonObject): Observable<BaseEntry<String>>

    @POST("api/1/vom/order/query_car_owner_task_list")
    fun queryCarOwnerTaskList(@Body bizData: JsonObject): Observable<BaseEntry<CarOwnerTaskBean>>

    @POST("api/1/vom/order/get_nio_center_list")
    fun getNioCenterList(@Body bizData: JsonObject): Observable<BaseEntry<NioCenterListBean>>

    @POST("api/1/vom/order/is_pre_order")
    fun isPreOrder(@Body bizData: JsonObject): Observable<BaseEntry<CheckPreOrderBean>>

    @POST("api/1/vom/order/query_surprise_box")
    fun querySurpriseBox(@Body bizData: JsonObject): Observable<BaseEntry<SurpriseBoxBean>>

    @POST("api/1/vom/order/query_fury_base_info")
    fun queryFuryBaseInfo(@Body bizData: JsonObject): Observable<BaseEntry<BaseInfoBean>>

    @POST("api/1/vom/order/get_refund_tips")
    fun getRefundTips(@Body bizData: JsonObject): Observable<BaseEntry<RefundTipsBean>>

    @POST("api/1/vom/order/get_nio_center")
    fun getNioCenter(@Body bizData: JsonObject): Observable<BaseEntry<NioCenterBean>>

    @POST("api/1/vom/order/query_fellow_info")
    fun queryFellowInfo(@Body bizData: JsonObject): Observable<BaseEntry<FellowBean>>

    @POST("api/1/vom/order/get_pe_preview_contract_page")
    fun getPePreviewContractPage(@Body bizData: JsonObject): Observable<ResponseBody>

    @POST("api/1/vom/order/get_car_order_for_love_car")
    fun getCarOrderForLoveCar(@Body bizData: JsonObject): Observable<BaseEntry<MyCarInfoBean>>

    @POST("api/1/vom/order/query_charge_pile_products")
    fun queryChargePileProducts(@Body bizData: JsonObject): Observable<BaseEntry<List<ActionBean>>>

    @POST("api/1/vom/order/fury_invitation_gift_info")
    fun furyInvitationGiftInfo(@Body bizData: JsonObject): Observable<BaseEntry<FuryInviteGiftBean>>

    @POST("api/1/vom/order/get_order_amount")
    fun getOrderAmount(@Body bizData: JsonObject): Observable<BaseEntry<OrderAmount>>

    @POST("api/1/vom/order/query_p_e_order_list")
    fun queryPEOrderList(@Body bizData: JsonObject): Observable<BaseEntry<PEOrderListInfo>>

    @POST("api/1/vom/order/query_pay_details")
    fun queryPayDetails(@Body bizData: JsonObject): Observable<BaseEntry<OrderPayDetailsInfo>>

    @POST("api/1/vom/order/query_delivery_center")
    fun queryDeliveryCenter(@Body bizData: JsonObject): Observable<BaseEntry<List<DeliveryCenterBean>>>

    @POST("api/1/vom/order/query_cash_payment_details")
    fun queryCashPaymentDetails(@Body bizData: JsonObject): Observable<BaseEntry<CashPayDetails>>

    @POST("api/1/vom/order/get_move_pe_detail")
    fun getMovePeDetail(@Body bizData: JsonObject): Observable<BaseEntry<MovePeDetailBean>>

    @POST("api/1/vom/order/get_car_order_detail")
    fun getCarOrderDetail(@Body bizData: JsonObject): Observable<BaseEntry<CarDetailBean>>

    @POST("api/1/vom/order/get_back_info")
    fun getBackInfo(@Body bizData: JsonObject): Observable<BaseEntry<BackInfoBean>>

    @POST("api/1/vom/order/get_used_car_info")
    fun getUsedCarInfo(@Body bizData: JsonObject): Observable<BaseEntry<UsedCarInfoBean>>

    @POST("api/1/vom/order/create_used_car_order")
    fun createUsedCarOrder(@Body bizData: JsonObject): Observable<BaseEntry<UsedCarOrderBean>>

    @POST("api/1/vom/order/cancel_order")
    fun cancelOrder(@Body bizData: JsonObject): Observable<BaseEntry<String>>

    @POST("api/1/vom/order/delete_order")
    fun deleteOrder(@Body bizData: JsonObject): Observable<BaseEntry<String>>

    @POST("api/1/vom/order/query_contract_list")
    fun queryContractList(@Body bizData: JsonObject): Observable<BaseEntry<List<ContractInfo>>>

    @POST("api/1/vom/order/download_contract")
    fun downloadContract(@Body bizData: JsonObject): Observable<ResponseBody>

    @POST("api/1/vom/order/download_delivery_notice_contract")
    fun downloadDeliveryNoticeContract(@Body bizData: JsonObject): Observable<ResponseBody>

    @POST("api/1/vom/order/create_fury_order")
    fun createFuryOrder(@Body bizData: String): Observable<BaseEntry<CreateFuryOrderResponse>>

    @POST("api/1/vom/order/query_sales_promotions_by_order_no")
    fun querySalesPromotionsByOrderNo(@Body bizData: JsonObject): Observable<BaseEntry<SalesPromotionBean>>

    @POST("api/1/vom/order/get_fellow_info")
    fun getFellowInfo(@Body bizData: JsonObject): Observable<BaseEntry<FellowBean>>

    @POST("api/1/vom/order/query_refund_check_info")
    fun queryRefundCheckInfo(@Body bizData: JsonObject): Observable<BaseEntry<CarRefundCheckBean>>
}
