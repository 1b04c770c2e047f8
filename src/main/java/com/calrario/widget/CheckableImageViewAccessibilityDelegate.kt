/*
 * Accessibility delegate for a CheckableImageView that always marks its node as checkable. It
 * copies the view's current checked value into each initialized event and node info.
 */
package com.calrario.widget

import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class CheckableImageViewAccessibilityDelegate(private val view: CheckableImageView) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(host, event)
        event.isChecked = view.isChecked
    }

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.isCheckable = true
        // The value is read from the view each time, so the reported state follows later checks.
        info.isChecked = view.isChecked
    }
}
