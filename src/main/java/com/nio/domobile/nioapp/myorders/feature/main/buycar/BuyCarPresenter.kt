/*
 * Supplies the car-order source to OrderListPresenter. fetchOrders passes the query map straight
 * to the repository's getCarOrders, and the base presenter handles the request flow and the view
 * updates.
 */
package com.nio.domobile.nioapp.myorders.feature.main.buycar

import com.nio.domobile.nioapp.myorders.data.bean.BaseOrderResponse
import com.nio.domobile.nioapp.myorders.data.bean.CarOrderListResponse
import com.nio.domobile.nioapp.myorders.feature.main.base.IOrderListContract
import com.nio.domobile.nioapp.myorders.feature.main.base.OrderListPresenter
import io.reactivex.Observable

class BuyCarPresenter(view: IOrderListContract.View<CarOrderListResponse>) : OrderListPresenter<CarOrderListResponse>(view) {

    override fun fetchOrders(map: Map<String, String>): Observable<BaseOrderResponse<CarOrderListResponse>> {
        return getRepository().getCarOrders(map)
    }
}
