package cn.com.evsano.chargingpile

import android.os.SystemClock
import android.view.View

/** Passes a click on to [onNoDoubleClick] unless it comes within [MIN_CLICK_DELAY] ms of the last one passed on. */
abstract class NoDoubleClickListener : View.OnClickListener {
    private var lastClickTime = -MIN_CLICK_DELAY

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < MIN_CLICK_DELAY) return
        lastClickTime = now
        onNoDoubleClick(v)
    }

    /** The click that passed; by default handed on to [onSafeClick]. */
    open fun onNoDoubleClick(v: View) = onSafeClick(v)

    open fun onSafeClick(v: View) {}

    companion object {
        const val MIN_CLICK_DELAY = 500L
    }
}
