package cn.com.evsano.chargingmap.view.common

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A vertical card whose first child always shows; the children below it show only while expanded. */
open class ExpandableCardLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    var isExpanded = false
        private set

    init {
        orientation = VERTICAL
    }

    fun expand() = setExpanded(true)

    fun collapse() = setExpanded(false)

    private fun setExpanded(expanded: Boolean) {
        isExpanded = expanded
        for (i in 1 until childCount) {
            getChildAt(i).visibility = if (expanded) VISIBLE else GONE
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setExpanded(isExpanded)
    }
}
