package com.nio.channels

/** The kinds of feed blocks, by the value the server sends as resource type. */
enum class BlockType(private val value: String) {
    ACTIVITY("activity"), POST("post");

    fun getValue() = value
}
