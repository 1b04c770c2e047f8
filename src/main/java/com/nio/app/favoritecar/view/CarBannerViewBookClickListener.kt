package com.nio.app.favoritecar.view

import android.view.View
import cn.com.evsano.link.DeepLinkManager
import com.nio.app.favoritecar.data.bean.FullScreenBlockItemBean

/** The banner's button opens the item's button link. */
internal class CarBannerViewBookClickListener(private val item: FullScreenBlockItemBean?, private val view: CarBannerView) :
    View.OnClickListener {
    override fun onClick(v: View) {
        DeepLinkManager.open(view.context, item?.buttonLink?.link)
    }
}
