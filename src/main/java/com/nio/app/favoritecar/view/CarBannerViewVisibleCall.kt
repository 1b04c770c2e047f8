package com.nio.app.favoritecar.view

/** The banner's default visibility check: always visible. */
internal class CarBannerViewVisibleCall : () -> Boolean {
    override fun invoke() = true

    companion object {
        val instance = CarBannerViewVisibleCall()
    }
}
