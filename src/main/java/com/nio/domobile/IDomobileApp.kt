package com.nio.domobile

/** A my-orders SDK that the app sets up at start. */
interface IDomobileApp {
    fun initialize()
}
