package com.nio.domobile.nioapp.myorders.feature.main.adapter

/** Asks an order list to load again. */
fun interface Refresh {
    fun onRefresh()
}
