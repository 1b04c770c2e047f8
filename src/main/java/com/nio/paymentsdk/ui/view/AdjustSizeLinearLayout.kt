package com.nio.paymentsdk.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A LinearLayout that tells when the soft keyboard takes (or gives back) part of its height. */
class AdjustSizeLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    interface SoftkeyBoardListener {
        fun keyBoardVisable(height: Int)

        fun keyBoardInvisable(height: Int)
    }

    var softkeyBoardListener: SoftkeyBoardListener? = null

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // a change of more than a quarter of the height is the keyboard, not a layout pass
        if (oldh == 0 || Math.abs(oldh - h) < oldh / 4) return
        if (h < oldh) softkeyBoardListener?.keyBoardVisable(oldh - h) else softkeyBoardListener?.keyBoardInvisable(h - oldh)
    }
}
