package com.nio.pe.oss.mypowerhome.library.view.common

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A loading cover: while shown, taps stop at it instead of reaching the screen below. */
class ChargingMapLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    override fun onFinishInflate() {
        super.onFinishInflate()
        setOnClickListener(ChargingMapLoadingViewOnFinishInflate2())
    }
}
