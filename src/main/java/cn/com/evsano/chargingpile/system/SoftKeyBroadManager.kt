package cn.com.evsano.chargingpile.system

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Watches the window around a view: when the visible part shrinks by more than a quarter of the view's height
 * the soft keyboard counts as open (its height is told), when it grows back, as closed.
 */
class SoftKeyBroadManager(private val activityRootView: View) : ViewTreeObserver.OnGlobalLayoutListener {
    interface SoftKeyboardStateListener {
        fun onSoftKeyboardOpened(keyboardHeightInPx: Int)
        fun onSoftKeyboardClosed()
    }

    private val listeners = mutableListOf<SoftKeyboardStateListener>()
    private var isSoftKeyboardOpened = false

    init {
        activityRootView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    fun addSoftKeyboardStateListener(listener: SoftKeyboardStateListener) {
        listeners.add(listener)
    }

    override fun onGlobalLayout() {
        val visible = Rect()
        activityRootView.getWindowVisibleDisplayFrame(visible)
        val heightDiff = activityRootView.rootView.height - visible.height()
        if (!isSoftKeyboardOpened && heightDiff > activityRootView.rootView.height / 4) {
            isSoftKeyboardOpened = true
            listeners.toList().forEach { it.onSoftKeyboardOpened(heightDiff) }
        } else if (isSoftKeyboardOpened && heightDiff < activityRootView.rootView.height / 4) {
            isSoftKeyboardOpened = false
            listeners.toList().forEach { it.onSoftKeyboardClosed() }
        }
    }
}
