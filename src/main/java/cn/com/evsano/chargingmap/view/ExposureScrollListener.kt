/*
 * Forwards each scroll delta of the RecyclerView to the exposure handler; scroll state changes go
 * only to the base class.
 */
package cn.com.evsano.chargingmap.view

import androidx.recyclerview.widget.RecyclerView

/**
 * [RecyclerView] 滚动监听，进行曝光时机处理
 */
class ExposureScrollListener(private val exposure: RecommendResourceListExposure) : RecyclerView.OnScrollListener(){


    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        exposure.handleScroll(recyclerView,dx,dy)
    }
}
