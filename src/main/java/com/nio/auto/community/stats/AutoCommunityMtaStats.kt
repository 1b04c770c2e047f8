package com.nio.auto.community.stats

/** The community activity pages' statistics names. */
class AutoCommunityMtaStats {
    companion object {
        /** The event of typing the activity's text. */
        fun createInfoInputEvent() = "autocommunity_create_info_input"

        /** The parameter naming the community. */
        fun communityIdParam() = "community_id"
    }
}
