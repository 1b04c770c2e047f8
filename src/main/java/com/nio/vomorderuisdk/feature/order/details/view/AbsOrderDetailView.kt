package com.nio.vomorderuisdk.feature.order.details.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** Base of the order detail cards: inflates its layout in initView. */
abstract class AbsOrderDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    @JvmField
    protected var context: Context = context

    @JvmField
    protected var view: View? = null

    init {
        initView()
    }

    protected abstract fun initView()
}
