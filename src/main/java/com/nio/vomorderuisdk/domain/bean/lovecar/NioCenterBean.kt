package com.nio.vomorderuisdk.domain.bean.lovecar

/** The NIO centre nearest a place, and its test-drive offers (links at the centre, links at home). */
class NioCenterBean {
    var name: String? = null
    var address: String? = null
    var centreTestDriveLinks: ArrayList<String>? = null
    var homeTestDriveLinks: ArrayList<String>? = null
}
