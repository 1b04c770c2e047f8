package com.nio.app.favoritecar.adapter

/** Told the link of the tapped guide image. */
interface OnImageClickedListener {
    fun onImageClicked(link: String)
}
