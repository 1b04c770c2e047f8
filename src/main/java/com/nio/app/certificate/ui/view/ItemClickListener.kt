/*
 * Callback that receives the index of a tapped list item.
 */
package com.nio.app.certificate.ui.view

interface ItemClickListener {
    fun onItemClick(position: Int)
}
