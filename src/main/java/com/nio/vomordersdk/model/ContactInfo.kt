package com.nio.vomordersdk.model

/** Whom to call about an order: the fellow who serves it, or the city manager. */
class ContactInfo {
    var mobile: String? = null
    var isFellow: Boolean = false
}
