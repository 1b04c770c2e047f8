/*
 * Builds Gson JsonObject request bodies for order, contract, refund, identity, vehicle and
 * service-centre calls, and returns the Observables that the ApiForOrder service proxies produce.
 * A few calls go through RetrofitFactory.getInstance(). The rest go through RetrofitFactoryV3 with
 * Service.NIOAPP and a new MercuryProviderImpl on each call. No state is shared between calls
 * except the companion's instance slot, so the methods can be called in any order. Only some
 * methods pin subscribeOn(io) and observeOn(main); for the others the caller picks the threads.
 * Optional arguments follow one of three rules: always added (null becomes JSON null), added only
 * when non-null, or added only when StrUtil.isNotEmpty passes.
 */
package com.nio.vomorderuisdk.data.repository.v2

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.nio.core.http.entry.BaseEntry
import com.nio.fd.domain.Service
import com.nio.vomorderuisdk.domain.api.ApiForOrder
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
import com.nio.vomorderuisdk.domain.repository.v2.OrderRepository
import com.nio.vomorderuisdk.feature.cartab.model.CarOrderRefundRequest
import com.nio.vomorderuisdk.feature.cartab.model.CarRefundCheckBean
import com.nio.vomorderuisdk.feature.cartab.model.SurpriseBoxBean
import com.nio.vomorderuisdk.feature.cartab.v2.bean.MyCarInfoBean
import com.nio.vomorderuisdk.feature.order.details.model.cardetail.CarDetailBean
import com.nio.vomorderuisdk.feature.order.details.model.cardetail.ContractInfo
import com.nio.vomorderuisdk.feature.order.details.model.cardetail.FellowAllBean
import com.nio.vomorderuisdk.feature.order.details.model.cardetail.FellowBean
import com.nio.vomorderuisdk.feature.order.details.view.pe.move.bean.MovePeDetailBean
import com.nio.vomorderuisdk.feature.pay.bean.BaseInfoBean
import com.nio.vomorderuisdk.feature.pay.bean.CreateFuryOrderResponse
import com.nio.vomorderuisdk.feature.pay.bean.FuryInviteGiftBean
import com.nio.vomuicore.domain.bean.BackInfoBean
import com.nio.vomuicore.domain.bean.CarOwnerTaskBean
import com.nio.vomuicore.domain.bean.PowerTask
import com.nio.vomuicore.domain.bean.ProtocolBean1
import com.nio.vomuicore.http.MercuryProviderImpl
import com.nio.vomuicore.http.RetrofitFactory
import com.nio.vomuicore.http.RetrofitFactoryV3
import com.nio.vomuicore.utils.StrUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody

/**
 * Implements OrderRepository. The methods marked override are the interface's fetch calls, and the
 * query, create, cancel and download methods are extra public entry points callers reach through
 * this concrete type.
 */
class OrderRepositoryImp : OrderRepository {

    companion object {
        /**
         * Holds a repository registered from outside; nothing here creates one on its own.
         */
        private var instance: OrderRepositoryImp? = null
        /**
         * Replaces whatever was stored before, and passing null clears the slot.
         */
        fun setInstance(orderRepositoryImp:OrderRepositoryImp?){
            instance = orderRepositoryImp
        }

        /**
         * Returns null until setInstance has stored a repository.
         */
        fun getInstance() = instance
    }

    /**
     * Sends an empty JSON object through the older RetrofitFactory rather than RetrofitFactoryV3.
     */
    fun queryPeContractPreview() : Observable<BaseEntry<ProtocolBean>> {
        val bizData = JsonObject()
        return RetrofitFactory.getInstance().getRetrofit().create(ApiForOrder::class.java).previewPeContractUrl(bizData)
    }

    /**
     * Forwards the caller's object as the body without adding or removing any key.
     */
    fun bookGiftOrder2(data: JsonObject) : Observable<BaseEntry<GiftOrder>> {
        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl()).getRetrofit().create(ApiForOrder::class.java).bookGiftOrder(data)
    }

    /**
     * The first six keys are always written, so a null field is stored as JSON null under its key.
     * The four bank and account fields are written only when non-null, so a null leaves the key
     * out entirely.
     */
    fun submitRefund(request: CarOrderRefundRequest) : Observable<BaseEntry<Void>> {
        val bizData = JsonObject()
        bizData.addProperty("orderNo",request.orderNo)
        bizData.addProperty("refundType",request.refundType)
        bizData.addProperty("reasonId",request.reasonId)
        bizData.addProperty("refundReason",request.refundReason)
        bizData.addProperty("amount",request.amount)
        bizData.addProperty("name",request.name)
        if (request.bankName!=null)bizData.addProperty("bankName",request.bankName)
        if (request.payerAccount!=null)bizData.addProperty("payerAccount",request.payerAccount)
        if (request.payerName!=null)bizData.addProperty("payerName",request.payerName)
        if (request.accountType!=null)bizData.addProperty("accountType",request.accountType)
        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
                .getRetrofit().create(ApiForOrder::class.java)
                .submitRefundInfo(bizData)
    }


    /**
     * The key is spelled "ActivityCode" with a capital A, unlike the camel-case keys used
     * elsewhere in this class, and the request goes through the older RetrofitFactory.
     */
    fun queryCountDownTime(code: String): Observable<BaseEntry<CountDownTimeBean>> {
        val bizData = JsonObject()
        bizData.addProperty("ActivityCode", code)
        return RetrofitFactory.getInstance().getRetrofit().create(ApiForOrder::class.java).getCountDownTime(bizData)
    }

    fun queryVehicleInspectionImages(carOrderNo:String, vin: String): Observable<BaseEntry<InspectionImageBean>> {
        val bizData = JsonObject()
        bizData.addProperty("orderNo", carOrderNo)
        bizData.addProperty("vin", vin)
        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
                .getRetrofit().create(ApiForOrder::class.java)
                .queryVehicleInspectionImgList(bizData)
    }

    /**
     * @param taskType 为 1 时 systemSource 取 THOR，否则取 MER
     */
    fun downloadPeContract(orderNo: String, contractId: String, taskType: Int): Observable<ResponseBody> {
        val bizData = JsonObject()
        bizData.addProperty("orderNo", orderNo)
        bizData.addProperty("contractId", contractId)
        // Any taskType other than exactly 1, including 0 or negative values, falls through to the
        // else branch.
        if (taskType == 1)
        {
            bizData.addProperty("systemSource", "THOR")

        }
        else
        {
            bizData.addProperty("systemSource", "MER")
        }
        // Returns the raw ResponseBody instead of a BaseEntry wrapper, so the caller reads the
        // contract bytes itself.
        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
                .getRetrofit().create(ApiForOrder::class.java)
                .downloadMerPeContract(bizData)
    }

    /**
     * 修改贷款订单中个人信息
     */
    fun updateLoanPersonInfo2(orderNo: String?
                              , customerName: String?
                              , telephone: String?
                              , addressId: String?): Observable<BaseEntry<Any>> {
        // All four arguments may be null; Gson's addProperty then stores JSON null under each key
        // rather than omitting it.
        val bizData = JsonObject()
        bizData.addProperty("orderNo", orderNo)
        bizData.addProperty("customerName", customerName)
        bizData.addProperty("telephone", telephone)
        bizData.addProperty("addressId", addressId)
        // The chain already has subscribeOn(io) and observeOn(main), so a subscriber receives
        // results on the Android main thread without adding schedulers.
        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
                .getRetrofit().create(ApiForOrder::class.java).updateLoanPersonInfo(bizData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * param is stored under "data" as a JSON string value, not parsed. For example, param {"a":1}
     * becomes "data":"{\"a\":1}", unlike createUsedCarOrder, which parses its string into an
     * object.
     */
    fun createOrder2(param: String, orderType: String, mappingCode: String,carType: String,uniqueKey: String): Observable<BaseEntry<OrderCreatedResult>> {
        val bizData = JsonObject()
        bizData.addProperty("data", param)
        bizData.addProperty("type", orderType)
        bizData.addProperty("mappingCode", mappingCode)
        bizData.addProperty("carType", carType)
        bizData.addProperty("uniqueKey", uniqueKey)

        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
                .getRetrofit().create(ApiForOrder::class.java)
                .createOrder(bizData)
    }

    /**
     * latitude, longitude, cityId, cityName and orderNo are always written (null becomes JSON
     * null), while carType is added only when StrUtil.isNotEmpty passes. carOrderNo travels under
     * the key "orderNo".
     */
    fun queryCityDiscount(latitude:String?,longitude:String?,cityId:String?,cityName:String?,carOrderNo: String?,carType : String?):Observable<BaseEntry<CityDiscountBean>>{
        val bizData=JsonObject()
        bizData.addProperty("latitude",latitude)
        bizData.addProperty("longitude",longitude)
        bizData.addProperty("cityId",cityId)
        bizData.addProperty("cityName",cityName)
        bizData.addProperty("orderNo",carOrderNo)
        if (StrUtil.isNotEmpty(carType))bizData.addProperty("carType",carType)
        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
                .getRetrofit().create(ApiForOrder::class.java)
                .cityDiscount(bizData)
    }

    /**
     * 查询支付成功页面信息
     */
    fun queryPaySucceedTips2(carType: String, isNewCar:Boolean):Observable<BaseEntry<PaySucceedTipsBean>>{
        val bizData = JsonObject()
        // The Boolean overload of addProperty is used, so isNewCar goes out as JSON true or false
        // rather than as a string.
        bizData.addProperty("isNewCar", isNewCar)
        bizData.addProperty("carType", carType)
        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
                .getRetrofit().create(ApiForOrder::class.java)
                .queryPaySucceedTips(bizData)
    }

    /**
     * Sends an empty body and expects a list of ProtocolBean1 in the BaseEntry.
     */
    fun queryProtocols():Observable<BaseEntry<List<ProtocolBean1>>>{
        val bizData = JsonObject()
        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
                .getRetrofit().create(ApiForOrder::class.java)
                .getProtocols(bizData)


    }

    /**
     * 获取当前用户证件列表
     */
    fun queryUploadIdentityList2(bizData: JsonObject):Observable<BaseEntry<CertificateBean>>{
        // The body is built entirely by the caller and passed through unchanged.
        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
                .getRetrofit().create(ApiForOrder::class.java)
                .queryUploadIdentityList(bizData)
    }

    /**
     * Uses the older RetrofitFactory, and the key here is "carOrderNo" rather than "orderNo".
     */
    fun queryOrderExist(carOrderNo: String): Observable<BaseEntry<OrderExistBean>> {
        val bizData = JsonObject()
        bizData.addProperty("carOrderNo", carOrderNo)
        return RetrofitFactory.getInstance().getRetrofit().create(ApiForOrder::class.java).getOrderExist(bizData)
    }

    /**
     * 获取赠品信息
     */
    fun queryGiftInfo2(carOrderNo: String, vehicleType: String): Observable<BaseEntry<GiftDetail>> {
        val bizData = JsonObject()
        bizData.addProperty("carOrderNo", carOrderNo)
        // giftType is always the fixed string "20", so callers of this method cannot ask for
        // another gift type.
        bizData.addProperty("giftType", "20")
        bizData.addProperty("vehicleType", vehicleType)
        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
                .getRetrofit().create(ApiForOrder::class.java)
                .queryGiftInfo(bizData)
    }

    /**
     * All four keys are always present, with JSON null for any null argument.
     */
    override fun fetchFellowAll(orderNo: String?, orderStatus: String?, carType: String?, cityId:String?): Observable<BaseEntry<FellowAllBean>> {
        val bizData = JsonObject()
        bizData.addProperty("orderNo", orderNo)
        bizData.addProperty("orderStatus", orderStatus)
        bizData.addProperty("carType",carType)
        bizData.addProperty("cityId",cityId)
        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
                .getRetrofit().create(ApiForOrder::class.java)
                .fellowInfo(bizData)
    }

    /**
     * taxEmail is sent under the key "email". The chain is pre-scheduled to io for the request and
     * the main thread for results.
     */
    fun editPeOrderInvoice(invoiceOrderNo: String?, customerType: String?, invoiceTitle: String?, taxCode: String?, taxEmail: String?): Observable<BaseEntry<Any>> {
        val bizData = JsonObject()
        bizData.addProperty("invoiceOrderNo", invoiceOrderNo)
        bizData.addProperty("customerType", customerType)
        bizData.addProperty("invoiceTitle", invoiceTitle)
        bizData.addProperty("taxCode", taxCode)
        bizData.addProperty("email", taxEmail)
        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
                .getRetrofit().create(ApiForOrder::class.java)
                .editPEOrderInvoice(bizData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
    /**
     * 获取Fury创建订单页信息
     */
    fun queryFuryBaseInfo2(): Observable<BaseEntry<BaseInfoBean>>? {
        // Builds a new empty JsonObject as the body; no parameters are taken.
        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
                .getRetrofit().create(ApiForOrder::class.java)
                .queryFuryBaseInfo(JsonObject())
    }
    /**
     * 获取当前用户证件信息
     */
    fun queryUploadIdentityInfo2(bizData:JsonObject): Observable<BaseEntry<CerUploadInfoBean>>? {
        // Forwards the caller-built object unchanged.
        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
                .getRetrofit().create(ApiForOrder::class.java)
                .queryUploadIdentityInfo(bizData)
    }

    /**
     * 充电功率申请状态
     */
    fun queryPowerTask(carOrderNo: String): Observable<BaseEntry<PowerTask>>? {
        // The argument named carOrderNo is sent under the key "orderNo".
        val bizData = JsonObject()
        bizData.addProperty("orderNo", carOrderNo)
        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
                .getRetrofit().create(ApiForOrder::class.java)
                .getPowerTaskNew(bizData)
    }

    /**
     * 签署pe合同
     */
    fun signPeOrderContract2(orderNo: String, signType: String?): Observable<BaseEntry<ContractBean>> {
        // signType is added only when it is non-empty, so null or "" yields a body holding just
        // orderNo; this goes through the older RetrofitFactory.
        val bizData = JsonObject()
        bizData.addProperty("orderNo", orderNo)
        if (StrUtil.isNotEmpty(signType))
            bizData.addProperty("signType", signType)
        return RetrofitFactory.getInstance().getRetrofit().create(ApiForOrder::class.java).signPeOrderContract(bizData)
    }

    /**
     * carOrderNo is sent as "orderNo", and the keys are written in a different order from the
     * parameter list, so callers must pass arguments by position carefully.
     */
    fun queryLimitedNumber2(carType: String, carOrderNo: String ,limitedNumber: String, orderStatus: String): Observable<BaseEntry<LimitedNumberBean>> {
        val bizData = JsonObject()
        bizData.addProperty("orderNo", carOrderNo)
        bizData.addProperty("orderStatus", orderStatus)
        bizData.addProperty("carType", carType)
        bizData.addProperty("limitedNumber", limitedNumber)
        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
                .getRetrofit().create(ApiForOrder::class.java)
                .queryLimitedNumber(bizData)
    }

    /**
     * Each key is added only when its value is non-empty, and fetchOrderStatus travels as
     * "orderStatus". If every argument is null or empty, the body is {}. Results arrive on the
     * main thread.
     */
    override fun fetchLoveCarHome(carType: String?,
                                  confNo: String?,
                                  orderNo: String?,
                                  status: String?,
                                  fetchOrderStatus: String?): Observable<BaseEntry<LoveCarHomeBean>> {
        val bizData = JsonObject()
        if (StrUtil.isNotEmpty(carType)) {
            bizData.addProperty("carType", carType)
        }
        if (StrUtil.isNotEmpty(confNo)) {
            bizData.addProperty("confNo", confNo)
        }
        if (StrUtil.isNotEmpty(orderNo)) {
            bizData.addProperty("orderNo", orderNo)
        }
        if (StrUtil.isNotEmpty(status)){
            bizData.addProperty("status",status)
        }
        if (StrUtil.isNotEmpty(fetchOrderStatus)){
            bizData.addProperty("orderStatus", fetchOrderStatus)
        }
        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
                .getRetrofit().create(ApiForOrder::class.java)
                .getLoveCarHomePage(bizData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sends an empty body and expects a list of IdentityBean.
     */
    fun queryIdentityTypes(): Observable<BaseEntry<List<IdentityBean>>> {
        val bizData = JsonObject()
        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
                .getRetrofit().create(ApiForOrder::class.java)
                .queryIdentityType(bizData)
    }

    /**
     * Passes the caller's object through unchanged and expects a String payload.
     */
    fun deleteIdentityInfo2(bizData: JsonObject): Observable<BaseEntry<String>> {
        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
                .getRetrofit().create(ApiForOrder::class.java)
                .deleteIdentityInfo(bizData)
    }

    //查询任务列表
    fun queryCarOwnerTasks(carOrderNo: String): Observable<BaseEntry<CarOwnerTaskBean>> {
        // The key here is "carOrderNo", whereas queryPowerTask sends the same kind of argument as
        // "orderNo".
        val bizData = JsonObject()
        bizData.addProperty("carOrderNo", carOrderNo)
        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
                .getRetrofit().create(ApiForOrder::class.java)
                .queryCarOwnerTaskList(bizData)

    }

    /**
     * 查询用户附近的 Center
     */
    fun queryNioCenterList(longitude: String?, latitude: String?):Observable<BaseEntry<NioCenterListBean>>{
        val bizData=JsonObject()
        // Both coordinates are added together or not at all. For example, longitude "121.4" with
        // an empty latitude produces an empty body.
        if (StrUtil.isNotEmpty(longitude)&&StrUtil.isNotEmpty(latitude)){
            bizData.addProperty("longitude",longitude)
            bizData.addProperty("latitude",latitude)
        }
        // This chain is pre-scheduled to io for the request and the main thread for results.
        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
                .getRetrofit().create(ApiForOrder::class.java)
                .getNioCenterList(bizData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * All four parameters are non-null Strings and are always written.
     */
    override fun fetchCheckPreOrder(eventNo: String, orderNo: String, orderStatus: String, carType: String): Observable<BaseEntry<CheckPreOrderBean>> {
        val bizData = JsonObject()
        bizData.addProperty("eventNo",eventNo)
        bizData.addProperty("orderNo",orderNo)
        bizData.addProperty("orderStatus",orderStatus)
        bizData.addProperty("carType",carType)

        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
                .getRetrofit().create(ApiForOrder::class.java)
                .isPreOrder(bizData)

    }

    /**
     * 查询开盲盒信息
     */
    fun querySurpriseBox2() : Observable<BaseEntry<SurpriseBoxBean>> {
        // Sends an empty body; the method takes no input.
        val bizData = JsonObject()
        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
                .getRetrofit().create(ApiForOrder::class.java)
                .querySurpriseBox(bizData)
    }

    /**
     * 查询退款的提示文案
     */
    fun queryRefundTips(carOrderNo: String): Observable<BaseEntry<RefundTipsBean>> {
        // carOrderNo is sent as "orderNo" through the older RetrofitFactory.
        val bizData = JsonObject()
        bizData.addProperty("orderNo", carOrderNo)
        return RetrofitFactory.getInstance().getRetrofit().create(ApiForOrder::class.java).getRefundTips(bizData)
    }

    /**
     * Unlike queryNioCenterList, both coordinates are always written even when null or empty. The
     * chain is pre-scheduled to io and the main thread.
     */
    fun queryNioCenter(longitude: String?, latitude: String?): Observable<BaseEntry<NioCenterBean>> {
        val bizData = JsonObject()
        bizData.addProperty("longitude", longitude)
        bizData.addProperty("latitude", latitude)
        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
                .getRetrofit().create(ApiForOrder::class.java)
                .getNioCenter(bizData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sends an empty body, so the fellow info returned is not tied to any order argument.
     */
    fun queryCurrentFellowInfo() : Observable<BaseEntry<FellowBean>> {
        val bizData = JsonObject()
        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
                .getRetrofit().create(ApiForOrder::class.java)
                .queryFellowInfo(bizData)
    }

    /**
     * Uses the older RetrofitFactory and returns the raw ResponseBody for the caller to read.
     */
    fun queryPePreviewContractPage(orderNo: String): Observable<ResponseBody> {
        val bizData = JsonObject()
        bizData.addProperty("orderNo", orderNo)
        return RetrofitFactory.getInstance().getRetrofit().create(ApiForOrder::class.java).getPePreviewContractPage(bizData)
    }


    /**
     * confNo takes precedence: orderNo is sent only when confNo is empty. For example, confNo "C1"
     * with orderNo "O1" sends only confNo, and both empty sends {}.
     */
    override fun fetchMyCarInfo(confNo: String?, orderNo: String?): Observable<BaseEntry<MyCarInfoBean>> {
        val bizData = JsonObject()
        if (StrUtil.isNotEmpty(confNo)) {
            bizData.addProperty("confNo", confNo)
        }
        else if (StrUtil.isNotEmpty(orderNo)) {
            bizData.addProperty("orderNo", orderNo)
        }
        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
                .getRetrofit().create(ApiForOrder::class.java)
                .getCarOrderForLoveCar(bizData)
    }

    fun queryChargePileProducts2(carOrderNo: String?): Observable<BaseEntry<List<ActionBean>>> {
        val bizData = JsonObject()
        // Only a null check is made here, so an empty string is still sent as "carOrderNo":"".
        if(carOrderNo!=null)bizData.addProperty("carOrderNo", carOrderNo)
        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
                .getRetrofit().create(ApiForOrder::class.java)
                .queryChargePileProducts(bizData)
    }

    fun queryFuryInvitationGift(scene: String, carType: String): Observable<BaseEntry<FuryInviteGiftBean>> {
        val bizData = JsonObject()
        // Both parameters are non-null types, but an empty string still causes the key to be left
        // out.
        if (StrUtil.isNotEmpty(scene))bizData.addProperty("scene", scene)
        if (StrUtil.isNotEmpty(carType))bizData.addProperty("carType", carType)

        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
                .getRetrofit().create(ApiForOrder::class.java)
                .furyInvitationGiftInfo(bizData)
    }

    /**
     * Sends the single key "orderNo".
     */
    fun queryOrderAmount(orderNo: String): Observable<BaseEntry<OrderAmount>>{
        val bizData = JsonObject()
        bizData.addProperty("orderNo",orderNo)
        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
                .getRetrofit().create(ApiForOrder::class.java)
                .getOrderAmount(bizData)
    }

    fun queryPeOrderList(orderNo: String?, carOrderNo: String?): Observable<BaseEntry<PEOrderListInfo>> {
        val bizData = JsonObject()
        // Each key is added independently when non-empty, so the body may hold one key, both keys
        // or none.
        if (StrUtil.isNotEmpty(orderNo))bizData.addProperty("orderNo",orderNo)
        if (StrUtil.isNotEmpty(carOrderNo))bizData.addProperty("carOrderNo",carOrderNo)
        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
                .getRetrofit().create(ApiForOrder::class.java)
                .queryPEOrderList(bizData)
    }


    /**
     * Sends the single key "orderNo" and returns the payment details in a BaseEntry.
     */
    fun queryPayDetails2(orderNo: String): Observable<BaseEntry<OrderPayDetailsInfo>> {
        val bizData = JsonObject()
        bizData.addProperty("orderNo",orderNo)
        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
                .getRetrofit().create(ApiForOrder::class.java)
                .queryPayDetails(bizData)
    }

    fun queryDeliveryCenters(orderCityId: String?, deliveryCenterId: String?): Observable<BaseEntry<List<DeliveryCenterBean>>> {
        val bizData = JsonObject()
        // orderCityId is always written (JSON null when null), while deliveryCenterId is added
        // only when non-empty.
        bizData.addProperty("orderCityId",orderCityId)
        if (StrUtil.isNotEmpty(deliveryCenterId))bizData.addProperty("deliveryCenterId",deliveryCenterId)
        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
                .getRetrofit().create(ApiForOrder::class.java)
                .queryDeliveryCenter(bizData)
    }

    /**
     * paymentNo is always written. The chain is pre-scheduled to io and the main thread.
     */
    override fun fetchCashPayDetails(paymentNo: String): Observable<BaseEntry<CashPayDetails>> {
        val bizData = JsonObject()
        bizData.addProperty("paymentNo", paymentNo)
        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
                .getRetrofit().create(ApiForOrder::class.java)
                .queryCashPaymentDetails(bizData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * orderNo is always written, so a null argument becomes JSON null rather than an empty body.
     */
    override fun fetchMovePeDetail(orderNo: String?): Observable<BaseEntry<MovePeDetailBean>> {
        val bizData = JsonObject()
        bizData.addProperty("orderNo", orderNo)
        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
                .getRetrofit().create(ApiForOrder::class.java)
                .getMovePeDetail(bizData)
    }

    /**
     * orderNo is added only when non-empty; otherwise the body is {}.
     */
    override fun fetchCarDetail(orderNo: String?): Observable<BaseEntry<CarDetailBean>> {
        val bizData = JsonObject()
        if (StrUtil.isNotEmpty(orderNo)) {
            bizData.addProperty("orderNo", orderNo)
        }
        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
                .getRetrofit().create(ApiForOrder::class.java)
                .getCarOrderDetail(bizData)
    }

    /**
     * 按车型查询 BackInfo
     */
    fun queryBackInfo(carType: String): Observable<BaseEntry<BackInfoBean>> {
        val bizData = JsonObject()
        // carType is always written as given.
        bizData.addProperty("carType", carType)
        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
                .getRetrofit().create(ApiForOrder::class.java)
                .getBackInfo(bizData)
    }

    /**
     * 查询二手车信息
     */
    fun queryUsedCarInfo(vin: String): Observable<BaseEntry<UsedCarInfoBean>> {
        val bizData = JsonObject()
        // vin is the only key sent.
        bizData.addProperty("vin", vin)
        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
                .getRetrofit().create(ApiForOrder::class.java)
                .getUsedCarInfo(bizData)
    }

    /**
     * 提交二手车订单
     */
    fun createUsedCarOrder(jsonstr: String): Observable<BaseEntry<UsedCarOrderBean>>{
        // The string is parsed synchronously before any Observable exists. Malformed JSON makes
        // JsonParser throw JsonSyntaxException, and valid JSON that is not an object (an array, or
        // the literal null) makes asJsonObject throw IllegalStateException, both straight out of
        // this call.
        val data = JsonParser().parse(jsonstr).asJsonObject
        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
                .getRetrofit().create(ApiForOrder::class.java)
                .createUsedCarOrder(data)
    }

    /**
     * 取消订单
     */
    fun cancelOrder2(orderNo: String?): Observable<BaseEntry<String>> {
        // A null or empty orderNo leaves the body as {}, and the cancel request is still sent.
        val jsonObject = JsonObject()
        if (StrUtil.isNotEmpty(orderNo)) {
            jsonObject.addProperty("orderNo", orderNo)
        }
        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
                .getRetrofit().create(ApiForOrder::class.java)
                .cancelOrder(jsonObject)
    }

    /**
     * Same rule as cancelOrder2: a null or empty orderNo sends {} to the delete endpoint.
     */
    fun deleteOrder2(orderNo: String?): Observable<BaseEntry<String>> {
        val jsonObject = JsonObject()
        if (StrUtil.isNotEmpty(orderNo)) {
            jsonObject.addProperty("orderNo", orderNo)
        }
        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
                .getRetrofit().create(ApiForOrder::class.java)
                .deleteOrder(jsonObject)
    }

    /**
     * orderNo is added only when non-empty; the result is a list of ContractInfo.
     */
    override fun fetchContractInfos(orderNo: String?): Observable<BaseEntry<List<ContractInfo>>> {
        val bizData = JsonObject()
        if (StrUtil.isNotEmpty(orderNo)) {
            bizData.addProperty("orderNo", orderNo)
        }
        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
                .getRetrofit().create(ApiForOrder::class.java)
                .queryContractList(bizData)
    }

    /**
     * The key is "contractNo", added only when non-empty, and the method returns the raw
     * ResponseBody.
     */
    override fun fetchResponseBody(contractNo: String?): Observable<ResponseBody> {
        val bizData = JsonObject()
        if (StrUtil.isNotEmpty(contractNo)) {
            bizData.addProperty("contractNo", contractNo)
        }
        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
                .getRetrofit().create(ApiForOrder::class.java)
                .downloadContract(bizData)
    }

    /**
     * orderNo is added only when non-empty, and the method returns the raw ResponseBody of the
     * delivery-notice contract.
     */
    fun downloadDeliveryNoticeContract2(orderNo: String?): Observable<ResponseBody> {
        val bizData = JsonObject()
        if (StrUtil.isNotEmpty(orderNo)) {
            bizData.addProperty("orderNo", orderNo)
        }
        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
                .getRetrofit().create(ApiForOrder::class.java)
                .downloadDeliveryNoticeContract(bizData)
    }


    /**
     * 创建FURY订单
     */
    fun createFuryOrder2(bizData: String): Observable<BaseEntry<CreateFuryOrderResponse>> {
        // The string is handed to createFuryOrder unchanged: not parsed as in createUsedCarOrder
        // and not wrapped as in createOrder2.
        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
                .getRetrofit().create(ApiForOrder::class.java)
                .createFuryOrder(bizData)
    }

    /**
     * Sends the single key "orderNo".
     */
    fun querySalesPromotions(orderNo: String): Observable<BaseEntry<SalesPromotionBean>> {
        val bizData = JsonObject()
        bizData.addProperty("orderNo", orderNo)
        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
                .getRetrofit().create(ApiForOrder::class.java)
                .querySalesPromotionsByOrderNo(bizData)
    }

    /**
     * Looks the fellow up by "confNo", whereas queryCurrentFellowInfo sends an empty body.
     */
    fun queryFellowInfoByConfNo(confNo: String): Observable<BaseEntry<FellowBean>> {
        val bizData = JsonObject()
        bizData.addProperty("confNo", confNo)
        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
                .getRetrofit().create(ApiForOrder::class.java)
                .getFellowInfo(bizData)
    }

    /**
     * Sends the single key "orderNo" and returns a CarRefundCheckBean.
     */
    fun queryRefundCheckInfo2(orderNo: String): Observable<BaseEntry<CarRefundCheckBean>> {
        val bizData = JsonObject()
        bizData.addProperty("orderNo", orderNo)
        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
                .getRetrofit().create(ApiForOrder::class.java)
                .queryRefundCheckInfo(bizData)
    }

}
