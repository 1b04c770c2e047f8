package com.nio.domobile.nioapp.myorders.data.bean

/** One page of orders. */
class BaseOrderResponse<T> {
    var orders: List<T>? = null
}
