package com.nio.domobile.nioapp.myorders.data.config

/** The order types whose list rows build their place line in their own way; the value is the server's orderType. */
enum class OrderTypeEnum(private val value: String) {
    VOM_PE_MAINTAIN("vom_pe_maintain"),
    PE_SHAMAN("pe_shaman"),
    PE_SHAMAN_CHANGE("pe_shaman_change"),
    BATTERY_FLEXIBLE_UPGRADE("battery_flexible_upgrade"),
    SO_DDRIVING("so_ddriving"),
    PE_BATTERY_RENTAL("pe_battery_rental"),
    SO_DESTINATION_TRAVEL("so_destination_travel");

    fun getValue(): String = value
}
