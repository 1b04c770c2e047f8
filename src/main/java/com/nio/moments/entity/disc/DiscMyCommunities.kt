/*
 * Gson-mapped response whose community list and has_more flag are read through getters, plus a
 * loaded flag that starts false and changes only through setLoaded.
 */
package com.nio.moments.entity.disc

import com.google.gson.annotations.SerializedName

data class DiscMyCommunities constructor(
    @SerializedName("total") private val total: Int? = null,
    @SerializedName("has_more") private val has_more: Boolean? = false,
    @SerializedName("communities") private val communities: MutableList<DiscCommunity>? = null
) {
    fun setLoaded(loaded: Boolean) {
        this.loaded = loaded
    }

    fun getLoaded() : Boolean {
        return loaded
    }

    /**
     * 客户端自定义的加载标记
     */
    private var loaded: Boolean = false

    fun getHasMore(): Boolean? {
        return has_more
    }

    fun getCommunities(): MutableList<DiscCommunity>? {
        return communities
    }
}
