package com.nio.domobile.nioapp.myorders.data.bean

/** One order filter choice. */
class FilterBean {
    var id: String? = null
    var name: String? = null
}
