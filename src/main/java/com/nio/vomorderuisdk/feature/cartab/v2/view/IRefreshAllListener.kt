package com.nio.vomorderuisdk.feature.cartab.v2.view

/** Told when the whole car tab must load again. */
interface IRefreshAllListener {
    fun refreshAll()
}
