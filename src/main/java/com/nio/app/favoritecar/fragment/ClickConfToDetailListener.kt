/*
 * Forwards a configuration view's detail click to the fragment, which opens the clicked order
 * number's detail with the showDetail flag fixed when the listener was built.
 */
package com.nio.app.favoritecar.fragment

import com.nio.app.favoritecar.data.bean.PageInfoBean
import com.nio.app.favoritecar.view.TitleAllView
import com.nio.app.favoritecar.view.TitleConfView

class ClickConfToDetailListener(
        private val view: TitleAllView,
        private val position: Int,
        private val showDetail: Boolean,
        private val fragment: FavoriteCarFragment,
        private val bean: PageInfoBean
) : TitleConfView.ClickConfToDetail {
    override fun onDetailClick(orderNo: String) {
        fragment.openOrderDetail(orderNo, showDetail)
    }
}
