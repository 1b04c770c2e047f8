package com.nio.app.favoritecar.view

/** Auto-play: moves the banner one page on, then waits for the next turn; without pages (no data yet) it stops. */
internal class CarBannerViewRunnable(private val view: CarBannerView) : Runnable {
    override fun run() {
        val pager = CarBannerView.getViewPager(view)
        if (pager.adapter == null) return
        pager.setCurrentItem(pager.currentItem + 1, true)
        CarBannerView.startAutoScroll(view)
    }
}
