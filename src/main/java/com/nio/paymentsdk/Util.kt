package com.nio.paymentsdk

/** Pay channels: the server's names and the numeric codes that a PayResult carries. */
object Util {
    private val channelCodes = mapOf("wechat_app" to 1, "alipay_app" to 2, "back_button" to 5, "remittance" to 60)

    /** The numeric code of a channel name; -1 for a name that is not a channel. */
    @JvmStatic
    fun getChannelCode(channel: String?): Int = channelCodes[channel] ?: -1

    @JvmStatic
    fun convertChannel(channel: String?): Int = getChannelCode(channel)

    /** The channel an entry of the server's channel list names ("alipay_app", or an object naming it). */
    @JvmStatic
    fun parseChannel(entry: String): String =
        channelCodes.keys.firstOrNull { it != "back_button" && entry.contains(it) } ?: entry
}
