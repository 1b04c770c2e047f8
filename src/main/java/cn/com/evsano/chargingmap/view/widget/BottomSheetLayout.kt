package cn.com.evsano.chargingmap.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.LinearLayout

/**
 * The map's bottom sheet: collapsed it shows only its first child (the header); a tap on the header or an upward
 * drag expands it, a downward drag collapses it.
 */
class BottomSheetLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var isExpanded = false
        private set
    var isDragging = false
        private set
    private var downY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    init {
        orientation = VERTICAL
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        getChildAt(0)?.setOnClickListener { if (isExpanded) collapse() else expand() }
        applyState()
    }

    fun expand() {
        isExpanded = true
        applyState()
    }

    fun collapse() {
        isExpanded = false
        applyState()
    }

    private fun applyState() {
        for (i in 1 until childCount) {
            getChildAt(i).visibility = if (isExpanded) View.VISIBLE else View.GONE
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = ev.y
            MotionEvent.ACTION_MOVE -> if (Math.abs(ev.y - downY) > touchSlop) isDragging = true
        }
        return isDragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_UP || ev.actionMasked == MotionEvent.ACTION_CANCEL) {
            if (isDragging) {
                if (ev.y < downY) expand() else collapse()
            }
            isDragging = false
        }
        return true
    }
}
