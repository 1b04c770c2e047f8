package com.nio.friends.entity

import com.google.gson.annotations.SerializedName

/** The server's answer whether the signed-in user may use the friends page. */
class CheckWhiteList(@SerializedName("in_white_list") private val inWhiteList: Boolean? = null) {
    fun isInWhiteList(): Boolean? = inWhiteList
}
