package com.nio.domobile.nioapp.myorders.feature.main.allorder

import com.nio.domobile.nioapp.myorders.data.bean.BaseOrderResponse
import com.nio.domobile.nioapp.myorders.data.bean.ServiceOrderVoResponse
import com.nio.domobile.nioapp.myorders.feature.main.base.IOrderListContract
import com.nio.domobile.nioapp.myorders.feature.main.base.OrderListPresenter
import io.reactivex.Observable

/** The service orders of one tab, from the tab's path on the order aggregation server. */
class ServicePresenter(view: IOrderListContract.View<ServiceOrderVoResponse>) :
    OrderListPresenter<ServiceOrderVoResponse>(view) {

    private var url: String = ""

    fun requestOrders(url: String) {
        this.url = url
        loadOrders(HashMap())
    }

    override fun fetchOrders(map: Map<String, String>): Observable<BaseOrderResponse<ServiceOrderVoResponse>> {
        return getRepository().getServiceOrders(map, url)
    }
}
