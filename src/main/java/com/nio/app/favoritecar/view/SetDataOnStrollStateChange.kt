package com.nio.app.favoritecar.view

import com.nio.app.favoritecar.lg.view.OnStrollStateChange
import com.nio.vomcore.log.Logger

/** Logs the banner's scroll state. */
internal class SetDataOnStrollStateChange : OnStrollStateChange {
    override fun change(state: Int, currentItem: Int) {
        Logger.d("CarBannerView", "state $state at $currentItem")
    }
}
