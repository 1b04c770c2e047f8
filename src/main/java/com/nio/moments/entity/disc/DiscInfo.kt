package com.nio.moments.entity.disc

/** JSON names of the discover items. */
object DiscInfo {
    const val name = "name"
    const val recm_reason = "recm_reason"
    const val recm_tags = "recm_tags"
    const val hot_tags = "hot_tags"
}

/** JSON names of a community. */
object DiscCommunityInfo {
    const val banner = "banner"
    const val avatar = "avatar"
    const val comm_id = "comm_id"
    const val member_count = "member_count"
    const val owner_id = "owner_id"
    const val owner_id_str = "owner_id_str"
    const val owner_nickname = "owner_nickname"
    const val detail = "detail"
    const val slogan = "slogan"
    const val created_time = "created_time"
    const val city_list = "city_list"
    const val is_join = "is_join"
}
