package com.nio.domobile.nioapp.myorders.data.bean

/** The tabs of an order list screen. */
class TabsBean {
    var tabs: List<Tab>? = null
}
