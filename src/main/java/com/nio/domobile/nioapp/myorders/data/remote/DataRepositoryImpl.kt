package com.nio.domobile.nioapp.myorders.data.remote

import cn.com.evsano.data.api.NIONetwork
import com.nio.domobile.base.bean.remote.response.BaseResponse
import com.nio.domobile.nioapp.myorders.data.bean.BaseOrderResponse
import com.nio.domobile.nioapp.myorders.data.bean.CarOrderListResponse
import com.nio.domobile.nioapp.myorders.data.bean.FilterBean
import com.nio.domobile.nioapp.myorders.data.bean.GoodsOrderResponse
import com.nio.domobile.nioapp.myorders.data.bean.ServiceOrderVoResponse
import com.nio.domobile.nioapp.myorders.data.bean.TabsBean
import com.nio.domobile.nioapp.myorders.data.remote.api.ApiService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** The order aggregation server's calls, on the server address setting; a failed result code is an error. */
class DataRepositoryImpl {
    private fun api(): ApiService = NIONetwork.getInstance().create(ApiService::class.java)

    private fun <T> unwrap(call: Observable<BaseResponse<T>>): Observable<T> = call
        .map { if (it.isSuccess() && it.data != null) it.data!! else throw IllegalStateException(it.message ?: it.resultCode) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    fun getTabs(params: Map<String, String>): Observable<TabsBean> = unwrap(api().getTabList(params))

    fun getFilter(params: Map<String, String>): Observable<List<FilterBean>> = unwrap(api().getFilter(params))

    fun getServiceOrders(params: Map<String, String>, url: String): Observable<BaseOrderResponse<ServiceOrderVoResponse>> =
        unwrap(api().getServiceOrder(params, url))

    fun getCarOrders(params: Map<String, String>): Observable<BaseOrderResponse<CarOrderListResponse>> =
        unwrap(api().getCarOrder(params))

    fun getCarOrder(params: Map<String, String>): Observable<CarOrderListResponse> = unwrap(api().getOrderByOrderNoBuyCar(params))

    fun getGoodsOrders(params: Map<String, String>): Observable<BaseOrderResponse<GoodsOrderResponse>> =
        unwrap(api().getGoodsAllOrder(params))

    fun getTotalOrders(params: Map<String, String>): Observable<BaseOrderResponse<String>> =
        unwrap(api().getTotalOrder(params))
}
