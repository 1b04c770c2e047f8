package com.nio.paymentsdk.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The pay channels an order may use (server names such as "wechat_app"); null: all the SDK knows. */
class ChannelConfig(@SerializedName("channels") var channels: List<String>? = null) : Serializable
