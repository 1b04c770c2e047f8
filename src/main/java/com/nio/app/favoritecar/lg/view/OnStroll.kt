package com.nio.app.favoritecar.lg.view

/** Told each scroll step: the item index, the offset towards the next page and the direction. */
interface OnStroll {
    fun stroll(index: Int, offset: Float, offsetPixels: Int, scrollingLeft: Boolean, scrollingRight: Boolean)
}
