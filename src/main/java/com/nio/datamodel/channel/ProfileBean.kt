package com.nio.datamodel.channel

import com.google.gson.annotations.SerializedName

/** A user's public profile as the servers send it. */
class ProfileBean(
    @SerializedName("account_id") var accountId: String? = null,
    var name: String? = null,
    var avatar: String? = null
)
