package com.nio.app.favoritecar.view

import com.nio.app.favoritecar.lg.view.OnSelected
import com.nio.vomcore.log.Logger

/** Logs the banner page selected. */
internal class SetDataOnSelected : OnSelected {
    override fun select(index: Int) {
        Logger.d("CarBannerView", "selected $index")
    }
}
