/*
 * An image button that implements Checkable by keeping its own checked flag, exposing it as the
 * state_checked drawable state so state-list drawables can react to it. The constructor installs
 * an accessibility delegate, and every real change of the flag refreshes the drawable state and
 * sends a content-changed accessibility event.
 */
package com.calrario.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.view.ViewCompat

class CheckableImageButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr : Int = androidx.appcompat.R.attr.imageButtonStyle) : AppCompatImageButton(context, attrs, defStyleAttr), Checkable {

    init {
        ViewCompat.setAccessibilityDelegate(this@CheckableImageButton, CheckableImageButtonAccessibilityDelegate(this@CheckableImageButton))
    }

    private var checked: Boolean = false

    companion object {
        private val DRAWABLE_STATE_CHECKED = intArrayOf(android.R.attr.state_checked)
    }

    override fun isChecked(): Boolean {
        return checked
    }

    /**
     * When checked, the superclass is asked to reserve one more slot and state_checked is merged
     * into it; when not checked, the plain superclass state is returned unchanged.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        return if (checked) {
            View.mergeDrawableStates(
                    super.onCreateDrawableState(extraSpace + DRAWABLE_STATE_CHECKED.size),
                    DRAWABLE_STATE_CHECKED)
        } else super.onCreateDrawableState(extraSpace)
    }

    override fun setChecked(checked: Boolean) {
        // Setting the same value again is a no-op, so no redundant refresh or accessibility event
        // is sent.
        if (this.checked != checked) {
            this.checked = checked
            // refreshDrawableState calls onCreateDrawableState again, which is what makes the
            // drawable pick up the new state.
            refreshDrawableState()
            sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
        }
    }

    override fun toggle() {
        // Assigning isChecked goes through setChecked, so toggling also refreshes the drawable and
        // notifies accessibility.
        isChecked = !checked
    }

}
