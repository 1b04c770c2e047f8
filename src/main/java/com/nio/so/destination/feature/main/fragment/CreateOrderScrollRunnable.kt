package com.nio.so.destination.feature.main.fragment

import androidx.core.widget.NestedScrollView
import com.nio.so.destination.R

/**
 * 页面内容向下滚动的 Runnable。
 *
 * @param fragment 当前创建订单页面。
 * @param scrollDistance 需要滚动的距离。
 */
internal class CreateOrderScrollRunnable(
    private val fragment: CreateOrderFragment,
    private val scrollDistance: Int,
) : Runnable {

    /**
     * 执行 NestedScrollView 滚动。
     */
    override fun run() {
        // requireView throws if the fragment has no view, so post this only while the view exists.
        fragment
            .requireView()
            .findViewById<NestedScrollView>(R.id.svCreateOrderContent)
            .scrollBy(0, scrollDistance)
    }
}
