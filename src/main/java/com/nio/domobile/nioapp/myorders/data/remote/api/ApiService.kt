package com.nio.domobile.nioapp.myorders.data.remote.api

import com.nio.domobile.base.bean.remote.response.BaseResponse
import com.nio.domobile.nioapp.myorders.data.bean.BaseOrderResponse
import com.nio.domobile.nioapp.myorders.data.bean.CarOrderListResponse
import com.nio.domobile.nioapp.myorders.data.bean.FilterBean
import com.nio.domobile.nioapp.myorders.data.bean.GoodsOrderResponse
import com.nio.domobile.nioapp.myorders.data.bean.ServiceOrderVoResponse
import com.nio.domobile.nioapp.myorders.data.bean.TabsBean
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * DESC : 接口实现
 *
 */
interface ApiService {

    /**
     * 所有服务订单 v7
     */
    @FormUrlEncoded
    @POST("/api/v1/plf/iep/web-agg-svr/ext/order/getAllServiceOrderV7")
    fun getAllOrder(@FieldMap params: Map<String, String>): Observable<BaseResponse<BaseOrderResponse<ServiceOrderVoResponse>>>

    /**
     * 获取购车订单 v4
     */
    @FormUrlEncoded
    @POST("/api/v1/plf/iep/web-agg-svr/ext/carOrder/getCarOrderV4")
    fun getCarOrder(@FieldMap params: Map<String, String>): Observable<BaseResponse<BaseOrderResponse<CarOrderListResponse>>>

    /**
     * 车辫订单v3
     */
    @FormUrlEncoded
    @POST("/api/v1/plf/iep/web-agg-svr/ext/goodsOrder/getCarStoreOrderV3")
    fun getCarStoreOrder(@FieldMap params: Map<String, String>): Observable<BaseResponse<BaseOrderResponse<GoodsOrderResponse>>>

    /**
     * 充电服务订单v2
     */
    @FormUrlEncoded
    @POST("/api/v1/plf/iep/web-agg-svr/ext/serviceOrder/getChargeOrderV2")
    fun getChargeOrder(@FieldMap params: Map<String, String>): Observable<BaseResponse<BaseOrderResponse<ServiceOrderVoResponse>>>

    /**
     * 获取订单筛选项
     */
    @FormUrlEncoded
    @POST("/api/v1/plf/iep/web-agg-svr/ext/order/getFilter")
    fun getFilter(@FieldMap params: Map<String, String>): Observable<BaseResponse<List<FilterBean>>>

    /**
     * 周边商城订单v6
     */
    @FormUrlEncoded
    @POST("/api/v1/plf/iep/web-agg-svr/ext/goodsOrder/getAllOrderV6")
    fun getGoodsAllOrder(@FieldMap params: Map<String, String>): Observable<BaseResponse<BaseOrderResponse<GoodsOrderResponse>>>

    /**
     * 获取商品订单（商品，车辫）
     */
    @FormUrlEncoded
    @POST("/api/v1/plf/iep/web-agg-svr{url}")
    fun getGoodsOrder(@FieldMap params: Map<String, String>, @Path(value = "url", encoded = true) url: String): Observable<BaseResponse<BaseOrderResponse<GoodsOrderResponse>>>

    /**
     * 周边商城订单v2
     */
    @FormUrlEncoded
    @POST("/api/v1/plf/iep/web-agg-svr/ext/goodsOrder/getMallOrderV2")
    fun getMallOrder(@FieldMap params: Map<String, String>): Observable<BaseResponse<BaseOrderResponse<GoodsOrderResponse>>>

    /**
     * 获取商品订单 商家订单 v2
     */
    @FormUrlEncoded
    @POST("/api/v1/plf/iep/web-agg-svr/ext/goodsOrder/getMerOrderV2")
    fun getMerOrder(@FieldMap params: Map<String, String>): Observable<BaseResponse<BaseOrderResponse<GoodsOrderResponse>>>

    /**
     * 查询购车订单 v4
     */
    @FormUrlEncoded
    @POST("/api/v1/plf/iep/web-agg-svr/ext/aggr/getOrderByOrderNoV4")
    fun getOrderByOrderNoBuyCar(@FieldMap params: Map<String, String>): Observable<BaseResponse<CarOrderListResponse>>

    /**
     * 查询商品 车辫  大礼包  保养套餐 商家订单 v4
     */
    @FormUrlEncoded
    @POST("/api/v1/plf/iep/web-agg-svr/ext/aggr/getOrderByOrderNoV4")
    fun getOrderByOrderNoGoods(@FieldMap params: Map<String, String>): Observable<BaseResponse<GoodsOrderResponse>>

    /**
     * 查询服务订单 v4
     */
    @FormUrlEncoded
    @POST("/api/v1/plf/iep/web-agg-svr/ext/aggr/getOrderByOrderNoV4")
    fun getOrderByOrderNoService(@FieldMap params: Map<String, String>): Observable<BaseResponse<ServiceOrderVoResponse>>

    /**
     * 快充服务
     */
    @FormUrlEncoded
    @POST("/api/v1/plf/iep/web-agg-svr/ext/serviceOrder/getPeChargePile")
    fun getPeMaintainOrder(@FieldMap params: Map<String, String>): Observable<BaseResponse<BaseOrderResponse<ServiceOrderVoResponse>>>

    /**
     * 获取"充电服务-租电"订单
     */
    @FormUrlEncoded
    @POST("/api/v1/plf/iep/web-agg-svr/ext/serviceOrder/getBatteryRentOrders")
    fun getRentOrder(@FieldMap params: Map<String, String>): Observable<BaseResponse<BaseOrderResponse<ServiceOrderVoResponse>>>

    /**
     * 获取服务订单
     */
    @FormUrlEncoded
    @POST("/api/v1/plf/iep/web-agg-svr{url}")
    fun getServiceOrder(@FieldMap params: Map<String, String>, @Path(value = "url", encoded = true) url: String): Observable<BaseResponse<BaseOrderResponse<ServiceOrderVoResponse>>>

    /**
     * 查询萨满订单 v2
     */
    @FormUrlEncoded
    @POST("/api/v1/plf/iep/web-agg-svr/ext/serviceOrder/getShamanOrderV2")
    fun getShamanOrder(@FieldMap params: Map<String, String>): Observable<BaseResponse<BaseOrderResponse<ServiceOrderVoResponse>>>

    /**
     * 获取事故处理订单v2版本
     */
    @FormUrlEncoded
    @POST("/api/v1/plf/iep/web-agg-svr/ext/serviceOrder/getSoAccidentOrderV2")
    fun getSoAccidentOrder(@FieldMap params: Map<String, String>): Observable<BaseResponse<BaseOrderResponse<ServiceOrderVoResponse>>>

    /**
     * 获取外出服务订单v2
     */
    @FormUrlEncoded
    @POST("/api/v1/plf/iep/web-agg-svr/ext/serviceOrder/getSoDDrivingOrderV2")
    fun getSoDDrivingOrder(@FieldMap params: Map<String, String>): Observable<BaseResponse<BaseOrderResponse<ServiceOrderVoResponse>>>

    /**
     * 获取目的地任务竞选类服务订单
     */
    @FormUrlEncoded
    @POST("/api/v1/plf/iep/web-agg-svr/ext/serviceOrder/getDestinationTravelOrders")
    fun getSoDestination(@FieldMap params: Map<String, String>): Observable<BaseResponse<BaseOrderResponse<ServiceOrderVoResponse>>>

    /**
     * 获取竞选预约保养服务订单v3
     */
    @FormUrlEncoded
    @POST("/api/v1/plf/iep/web-agg-svr/ext/serviceOrder/getSoMaintenanceOrderV3")
    fun getSoMaintenanceOrder(@FieldMap params: Map<String, String>): Observable<BaseResponse<BaseOrderResponse<ServiceOrderVoResponse>>>

    /**
     * 查询打包服务订单v2
     */
    @FormUrlEncoded
    @POST("/api/v1/plf/iep/web-agg-svr/ext/serviceOrder/getSoPackingOrderV2")
    fun getSoPackingOrder(@FieldMap params: Map<String, String>): Observable<BaseResponse<BaseOrderResponse<ServiceOrderVoResponse>>>

    /**
     * 获取擦车服务订单v2
     */
    @FormUrlEncoded
    @POST("/api/v1/plf/iep/web-agg-svr/ext/serviceOrder/getSoWashOrderV2")
    fun getSoWashOrder(@FieldMap params: Map<String, String>): Observable<BaseResponse<BaseOrderResponse<ServiceOrderVoResponse>>>

    /**
     * 获取订单tab列表
     */
    @FormUrlEncoded
    @POST("/api/v1/plf/iep/web-agg-svr/ext/order/getTabList")
    fun getTabList(@FieldMap params: Map<String, String>): Observable<BaseResponse<TabsBean>>


    /**
     * 获取订单总数v12
     */
    @FormUrlEncoded
    @POST("/api/v1/plf/iep/web-agg-svr/ext/aggr/ordersV12")
    fun getTotalOrder(@FieldMap params: Map<String, String>): Observable<BaseResponse<BaseOrderResponse<String>>>

    /**
     * 获取牛舍订单
     */
    @FormUrlEncoded
    @POST("/api/v1/plf/iep/web-agg-svr/ext/goodsOrder/getNioHouseOrderV2")
    fun getUCOrder(@FieldMap params: Map<String, String>): Observable<BaseResponse<BaseOrderResponse<GoodsOrderResponse>>>

}
