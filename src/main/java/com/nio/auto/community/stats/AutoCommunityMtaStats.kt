package com.nio.auto.community.stats

/** The community activity pages' statistics names. */
class AutoCommunityMtaStats {
    companion object a {
        /** The event of typing the activity's text. */
        fun e() = "autocommunity_create_info_input"

        /** The parameter naming the community. */
        fun f() = "community_id"
    }
}
