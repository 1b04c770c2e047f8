package com.nio.app.favoritecar.view

/** Auto-play: moves the banner one page on, then waits for the next turn. */
internal class CarBannerViewRunnable(private val view: CarBannerView) : Runnable {
    override fun run() {
        val pager = CarBannerView.getViewPager(view)
        pager.setCurrentItem(pager.currentItem + 1, true)
        CarBannerView.startAutoScroll(view)
    }
}
