package com.nio.auto.community.model

/** A tag that a community activity can carry; isSelected is the user's pick. */
class CommunityTag(val id: String? = null, val name: String? = null, var isSelected: Boolean = false)

/** The server's answer to a created community activity. */
class CommunityActivityCreatBean(val id: String? = null, val link: String? = null)

/** A new community activity: its details (info) and the tags picked. */
class CommunityActivityCreateRequest(val info: Info, val tags: List<String>) {
    /** The activity's text, certified-member count and pictures (local paths, then the uploaded addresses). */
    class Info(val content: String?, val certCount: Int?, private var images: List<*>?) {
        fun getImages(): List<String>? = images?.map { it.toString() }

        fun setImages(list: List<*>?) {
            images = list
        }
    }
}
