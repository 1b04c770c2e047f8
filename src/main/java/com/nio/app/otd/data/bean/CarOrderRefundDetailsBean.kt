package com.nio.app.otd.data.bean

/** The refund of a car order: its status and amount. */
class CarOrderRefundDetailsBean {
    var refundStatus: String? = null
    var refundAmount: String? = null
}
