package com.nio.domobile.nioapp.myorders.feature.main.base

import com.nio.domobile.nioapp.myorders.data.bean.BaseOrderResponse

interface IOrderListContract {
    interface View<T> {
        fun onOrdersLoaded(response: BaseOrderResponse<T>)
        fun onOrdersLoadFailed()
    }
}
