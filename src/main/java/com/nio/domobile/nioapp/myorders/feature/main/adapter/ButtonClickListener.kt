/*
 * Records the row position in BuyCarAdapter's shared selection, then routes to the URL of the
 * parent's first button; if that button is unset, the !! throws.
 */
package com.nio.domobile.nioapp.myorders.feature.main.adapter

import android.view.View
import com.nio.domobile.nioapp.myorders.RouteUtil

internal class ButtonClickListener(private val parent: ItemViewState) : View.OnClickListener {

    override fun onClick(v: View?) {
        BuyCarAdapter.setSelectedPosition(parent.position)
        RouteUtil.getInstance().route(parent.context, parent.first.element!!.url)
    }
}
