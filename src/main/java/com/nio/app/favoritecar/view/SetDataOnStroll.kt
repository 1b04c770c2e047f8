package com.nio.app.favoritecar.view

import com.nio.app.favoritecar.data.bean.FullScreenBlockItemBean
import com.nio.app.favoritecar.lg.view.OnStroll

/**
 * The banner's words follow the pages: they fade out while a page moves and the settled page's item fades in.
 */
internal class SetDataOnStroll(private val view: CarBannerView, private val data: List<FullScreenBlockItemBean>) : OnStroll {
    override fun stroll(index: Int, offset: Float, offsetPixels: Int, scrollingLeft: Boolean, scrollingRight: Boolean) {
        if (offset == 0f) {
            if (index in data.indices) CarBannerView.bindItemAt(view, index)
            if (!CarBannerView.isVisible(view)) {
                CarBannerView.fadeInView(view, CarBannerView.getTitleView(view))
                CarBannerView.fadeInView(view, CarBannerView.getDescView(view))
            }
        } else if (CarBannerView.isVisible(view)) {
            CarBannerView.fadeOutView(view, CarBannerView.getTitleView(view))
            CarBannerView.fadeOutView(view, CarBannerView.getDescView(view))
        }
    }
}
