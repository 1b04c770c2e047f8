package com.nio.vomuicore.domain.bean

/** A car's chosen configuration: option group to option code. */
class ConfigureMap {
    var carType: String? = null
    var configureMap: Map<String, String>? = null
}
