package com.nio.vomorderuisdk.feature.cartab.view.top.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

/** Base of the car tab's blocks: inflates its layout in initView. */
abstract class BaseCarTabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    @JvmField
    protected val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    init {
        initView()
    }

    protected abstract fun initView()
}
