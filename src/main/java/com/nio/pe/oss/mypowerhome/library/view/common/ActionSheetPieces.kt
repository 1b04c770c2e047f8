package com.nio.pe.oss.mypowerhome.library.view.common

import java.io.Serializable

/** An option of an ActionSheetWithActionButton: the text shown (name) and its value. */
class Item<T>(val name: String, val value: T) : Serializable

/** Told the index of the option confirmed in an ActionSheetWithActionButton. */
fun interface Listener {
    fun onSelected(index: Int)
}
