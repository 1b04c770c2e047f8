package com.nio.vomconfuisdk.feature.conf

fun interface OnTabChangeListener {
    fun onTabSelected(index: Int, lastIndex: Int)
}
