/*
 * Click listener that opens its stored link through DeepLinkManager with the ImageBlockView's
 * context, no matter which view was clicked.
 */
package com.nio.app.favoritecar.view

import android.view.View
import cn.com.evsano.link.DeepLinkManager

internal class ImageBlockViewClickListener : View.OnClickListener {
    var imageBlockView: ImageBlockView

    var link:String

    constructor(link:String,imageBlockView: ImageBlockView) {
        this.link = link
        this.imageBlockView = imageBlockView
    }

    override fun onClick(v: View) {
        DeepLinkManager.open(imageBlockView.context,link)
    }
}
