package cn.com.evsano.chargingmap.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import cn.com.evsano.map.R

/**
 * A panel dragged by its handle (child R.id.drag_handle): down past half way it folds to the handle, else it opens.
 * Once folded, its scrolling content goes back to the top.
 */
class DragUpDownLayout2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    var isFolded = false
        private set

    init {
        orientation = VERTICAL
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<View>(R.id.drag_handle)?.setOnTouchListener(DragListener(this))
    }

    /** How far down the panel moves when folded: all but its handle shows no more. */
    fun foldOffset(): Float = (height - (findViewById<View>(R.id.drag_handle)?.height ?: 0)).coerceAtLeast(0).toFloat()

    fun settle(fold: Boolean) {
        isFolded = fold
        translationY = if (fold) foldOffset() else 0f
    }

    class DragListener(val layout: DragUpDownLayout2) : View.OnTouchListener {
        private var downY = 0f
        private var startY = 0f

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downY = event.rawY
                    startY = layout.translationY
                }
                MotionEvent.ACTION_MOVE ->
                    layout.translationY = (startY + event.rawY - downY).coerceIn(0f, layout.foldOffset())
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    layout.settle(layout.translationY > layout.foldOffset() / 2)
                    if (layout.isFolded) layout.post(DragReleaseRunnable(this))
                }
            }
            return true
        }
    }

    companion object {
        @JvmStatic
        fun getScrollView(layout: DragUpDownLayout2): NestedScrollView? =
            (0 until layout.childCount).map { layout.getChildAt(it) }.firstOrNull { it is NestedScrollView } as NestedScrollView?
    }
}
