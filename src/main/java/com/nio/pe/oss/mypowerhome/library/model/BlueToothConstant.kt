package com.nio.pe.oss.mypowerhome.library.model

/**
 * The home charger's BLE protocol: service and characteristics, frame header and checksum, command bytes.
 * Frame: header (2) | sequence (2, LE) | product id | command | data length (2, LE) | data | checksum (2, LE: the sum
 * of all bytes before it).
 */
object BlueToothConstant {
    const val SERVICE_UUID = "0000fff0-0000-1000-8000-00805f9b34fb"
    const val WRITE_UUID = "0000fff2-0000-1000-8000-00805f9b34fb"
    const val NOTIFY_UUID = "0000fff1-0000-1000-8000-00805f9b34fb"

    @JvmField
    val HEADER = byteArrayOf(0xAA.toByte(), 0x55)

    const val CMD_SET_CHARGING_AND_AUTH_MODE: Byte = 0x12
    const val CMD_SET_RESERVATION_TIME: Byte = 0x15
    const val CMD_READ_RESERVATION_TIME: Byte = 0x37
    const val CMD_READ_VIN: Byte = 0x38
    const val CMD_READ_RESERVATION_EFFECTIVE: Byte = 0x3E
    const val CMD_REALTIME_DATA: Byte = 0x42
    const val CMD_START_CHARGING: Byte = 0x51
    const val CMD_STOP_CHARGING: Byte = 0x52
    const val CMD_READ_SILENT_MODE: Byte = 0x55

    /** The product id of the home AC charger. */
    const val PRODUCT_ID: Byte = 0x01

    const val SILENT_MODE_ON: Byte = 0x01
    const val SILENT_MODE_OFF: Byte = 0x00
    const val FLAG_ENABLED: Byte = 0x01
    const val FLAG_DISABLED: Byte = 0x00

    @JvmField
    val COMMAND_NAMES: Map<Byte, String> = mapOf(
        CMD_SET_CHARGING_AND_AUTH_MODE to "设置充电和鉴权模式",
        CMD_SET_RESERVATION_TIME to "设置预约时间",
        0x16.toByte() to "设置VIN码",
        0x17.toByte() to "设置预约时间到生效标志",
        0x1A.toByte() to "设置用户名",
        0x1C.toByte() to "设置静音模式",
        0x31.toByte() to "获取软件版本",
        0x32.toByte() to "获取充电和鉴权模式",
        0x33.toByte() to "获取版本信息",
        0x3D.toByte() to "获取充电桩状态",
        CMD_READ_RESERVATION_TIME to "读取预约时间",
        CMD_READ_VIN to "读取VIN码",
        CMD_READ_RESERVATION_EFFECTIVE to "读取预约生效标志",
        CMD_REALTIME_DATA to "读取实时数据",
        CMD_START_CHARGING to "开始充电",
        CMD_STOP_CHARGING to "停止充电",
        CMD_READ_SILENT_MODE to "读取静音模式"
    )

    /** The two checksum bytes of a frame's bytes: their sum, low byte first. */
    @JvmStatic
    fun checksum(bytes: ByteArray): ByteArray {
        var sum = 0
        for (b in bytes) sum += b.toInt() and 0xff
        return byteArrayOf((sum and 0xff).toByte(), ((sum shr 8) and 0xff).toByte())
    }
}
