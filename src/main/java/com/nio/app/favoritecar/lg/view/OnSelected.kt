package com.nio.app.favoritecar.lg.view

/** Told the item index of the page selected. */
interface OnSelected {
    fun select(index: Int)
}
