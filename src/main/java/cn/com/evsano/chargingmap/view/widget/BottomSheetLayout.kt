package cn.com.evsano.chargingmap.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import cn.com.evsano.chargingmap.view.common.ExpandableCardLayout

/**
 * The map's bottom sheet: collapsed it shows only its first child (the header); a tap on the header or an upward
 * drag expands it, a downward drag collapses it.
 */
class BottomSheetLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ExpandableCardLayout(context, attrs) {
    var isDragging = false
        private set
    private var downY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    override fun onFinishInflate() {
        super.onFinishInflate()
        getChildAt(0)?.setOnClickListener { if (isExpanded) collapse() else expand() }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = ev.y
            MotionEvent.ACTION_MOVE -> if (Math.abs(ev.y - downY) > touchSlop) isDragging = true
        }
        return isDragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_MOVE && Math.abs(ev.y - downY) > touchSlop) isDragging = true
        if (ev.actionMasked == MotionEvent.ACTION_UP || ev.actionMasked == MotionEvent.ACTION_CANCEL) {
            if (isDragging) {
                if (ev.y < downY) expand() else collapse()
            }
            isDragging = false
        }
        return true
    }
}
