package com.nio.pe.oss.mypowerhome.library.model

/** When the charger charges: at once when plugged in, or in the reservation time. */
enum class ChargingMode(val value: Byte) {
    IMMEDIATE(0), RESERVATION(1);

    companion object {
        @JvmStatic
        fun fromByte(value: Byte): ChargingMode? = values().firstOrNull { it.value == value }
    }
}

/** Who may charge: every car plugged in, or only with the owner's phone over Bluetooth. */
enum class AuthMode(val value: Byte) {
    PLUG_AND_CHARGE(0), BLUETOOTH_PHONE(1);

    companion object {
        @JvmStatic
        fun fromByte(value: Byte): AuthMode? = values().firstOrNull { it.value == value }
    }
}
