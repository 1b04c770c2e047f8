/*
 * Clips the view to a band given in parent coordinates and tells whether drawing can be skipped;
 * clip sets the clipped flag and reset clears it.
 */
package com.nio.moments.expand.recycleview

import android.graphics.Rect
import android.view.View
import kotlin.math.ceil
import kotlin.math.floor

class ItemClipper(private val target: View) {

    private val clipRect = Rect()
    private var clipped = false

    internal fun reset() {
        if (clipped) {
            clipRect.setEmpty()
            target.clipBounds = null
            clipped = false
        }
    }

    internal fun clip(left: Float, top: Float, right: Float, bottom: Float) {
        val y = target.y
        // Edges round inward and shift by the view's y, so with y 0 a band from top 10.4 to bottom
        // 10.6 becomes top 11, bottom 10, which is empty.
        clipRect.set(
            ceil(left).toInt(),
            ceil(top - y).toInt(),
            floor(right).toInt(),
            floor(bottom - y).toInt()
        )
        target.clipBounds = clipRect
        clipped = true
    }

    internal fun isSkipDraw(): Boolean = clipRect.isEmpty || clipRect.top >= target.height || clipRect.bottom <= 0

    override fun toString(): String {
        return "ItemClipper(clipRect=$clipRect,skipDraw=${isSkipDraw()})"
    }
}
