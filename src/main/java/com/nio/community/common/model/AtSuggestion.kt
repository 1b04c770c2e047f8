package com.nio.community.common.model

import com.google.gson.annotations.SerializedName

/** The people that can be mentioned (@): those the user follows, or those found for a keyword. */
class AtSuggestion(@SerializedName("users") val users: List<AtUser>? = null)

class AtUser(
    @SerializedName("account_id") val accountId: String? = null,
    @SerializedName("name") val name: String? = null,
)
