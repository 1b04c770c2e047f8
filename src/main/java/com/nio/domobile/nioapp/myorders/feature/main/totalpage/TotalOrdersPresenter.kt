/*
 * Supplies the total-orders source to OrderListPresenter. The query map goes unchanged to the
 * repository's getTotalOrders, and the response body is typed as String.
 */
package com.nio.domobile.nioapp.myorders.feature.main.totalpage

import com.nio.domobile.nioapp.myorders.data.bean.BaseOrderResponse
import com.nio.domobile.nioapp.myorders.feature.main.base.IOrderListContract
import com.nio.domobile.nioapp.myorders.feature.main.base.OrderListPresenter
import io.reactivex.Observable

class TotalOrdersPresenter(view: IOrderListContract.View<String>) : OrderListPresenter<String>(view) {

    override fun fetchOrders(map: Map<String, String>): Observable<BaseOrderResponse<String>> {
        return getRepository().getTotalOrders(map)
    }
}
