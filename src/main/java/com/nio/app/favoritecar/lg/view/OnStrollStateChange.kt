package com.nio.app.favoritecar.lg.view

/** Told the pager's scroll state (0 idle, 1 dragging) and its current page. */
interface OnStrollStateChange {
    fun change(state: Int, currentItem: Int)
}
