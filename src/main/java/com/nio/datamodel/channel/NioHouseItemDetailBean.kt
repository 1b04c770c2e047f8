package com.nio.datamodel.channel

import java.io.Serializable

class NioHouseItemDetailBean {
    /** A city a community belongs to. */
    class LocationBean(val city: String? = null, val city_code: String? = null) : Serializable
}
