package com.nio.domobile.nioapp.myorders.data.bean

import java.io.Serializable

/** One tab of an order list: its code, name, the list's path on the server, and the screen it shows in. */
class Tab : Serializable {
    var code: String? = null
    var name: String? = null
    var url: String? = null
    var activityName: String? = null
}
