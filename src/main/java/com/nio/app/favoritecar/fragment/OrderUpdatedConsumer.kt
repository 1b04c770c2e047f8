/*
 * Stateless singleton consumer, shared by every subscription: each emission logs and asks
 * MyCarMessageManager to refresh its orders.
 */
package com.nio.app.favoritecar.fragment

import com.nio.core.log.Logger
import io.reactivex.functions.Consumer

internal object OrderUpdatedConsumer : Consumer<String> {

    override fun accept(t: String?) {
        onOrderUpdated(t)
    }

    private fun onOrderUpdated(orderNo: String?) {
        Logger.log(MyCarMessageManager.TAG, "订单更新成功")
        var manager = MyCarMessageManager
        manager.refreshOrders()
    }

}
