package com.calrario.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat

/** An image with a checked state (android:state_checked in its drawable state). */
class CheckableImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs), Checkable {
    private var checked = false

    init {
        ViewCompat.setAccessibilityDelegate(this, CheckableImageViewAccessibilityDelegate(this))
    }

    override fun isChecked() = checked

    override fun setChecked(checked: Boolean) {
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    override fun toggle() = setChecked(!checked)

    override fun onCreateDrawableState(extraSpace: Int): IntArray =
        if (checked) View.mergeDrawableStates(super.onCreateDrawableState(extraSpace + 1), intArrayOf(android.R.attr.state_checked))
        else super.onCreateDrawableState(extraSpace)
}
