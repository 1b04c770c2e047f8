package com.nio.app.favoritecar.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.nio.app.favoritecar.data.bean.PageInfoBean
import com.nio.app.favoritecar.fragment.ClickConfToDetailListener
import com.nio.app.favoritecar.fragment.FavoriteCarFragment

/** The page's top: the title bar of the current car and its configuration. */
class TitleAllView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val titleView = TitleView(context)
    val confView = TitleConfView(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(confView)
    }

    /** Shows the car at [position] of the page; the configuration's detail link opens the order (showDetail). */
    fun setData(page: PageInfoBean, position: Int, showDetail: Boolean, fragment: FavoriteCarFragment) {
        val orders = page.orderBlocks ?: return
        val order = orders.getOrNull(position) ?: return
        titleView.setData(order, orders.size, showDetail, true)
        confView.setOrderNo(order.orderNo)
        confView.setClickConfToDetail(ClickConfToDetailListener(this, position, showDetail, fragment, page))
        confView.onDelete = { fragment.deleteConf(it) }
    }
}
