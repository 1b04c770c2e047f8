package com.nio.domobile.nioapp.myorders.data.bean

/** A goods order. */
class GoodsOrderResponse
