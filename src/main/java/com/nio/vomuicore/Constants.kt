package com.nio.vomuicore

import cn.com.evsano.data.api.NIONetwork

/** The module's web pages (on the server's base-URL setting), share channels and campaign source. */
object Constants {
    private val CHANNELS = listOf("nio", "wechat", "moments", "weibo")

    /** The service-contract page. */
    @JvmStatic
    fun getUrl() = NIONetwork.baseUrl + "web/vom/contract"

    /** The intro page of a car series. */
    @JvmStatic
    fun getIntroUrl(carSeries: String?) = NIONetwork.baseUrl + "web/vom/intro?carSeries=" + (carSeries ?: "")

    /** The code of a share channel by its name (1-based; 0 for an unknown one). */
    @JvmStatic
    fun channelCode(channel: String?) = CHANNELS.indexOf(channel) + 1

    /** The name of a share channel by its code. */
    @JvmStatic
    fun channelName(channelCode: Int) = CHANNELS.getOrElse(channelCode - 1) { "" }

    /** The campaign source the share report names. */
    @JvmStatic
    fun getCampaignSourceCode() = "app_android_intro"
}
