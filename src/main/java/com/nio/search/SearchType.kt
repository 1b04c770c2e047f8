package com.nio.search

/** The kinds of community search results, by the type the server sends. */
enum class SearchType(val type: String) {
    ACTIVITY("activity"), CONTENT("content")
}

/** What a tapped search row opens (kept as the row's tag). */
enum class SearchClickType {
    ACTIVITY, CONTENT
}
