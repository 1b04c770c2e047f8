package com.nio.domobile.nioapp.myorders.data.bean

/** A goods order: its name, its goods' pictures and its buttons; an unpaid one pays until expireTime. */
class GoodsOrderResponse(
    val orderNo: String? = null, val orderName: String? = null, val pictures: List<String>? = null,
    val buttons: List<OrderActionButtonResponse>? = null, val expireTime: Long? = null
)
