package cn.com.evsano.chargingmap.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/** The panel around the recommend list: reset() brings a new result in from its first entry. */
class RecommendPanel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }

    fun reset() {
        for (i in 0 until childCount) {
            (getChildAt(i) as? RecyclerView)?.scrollToPosition(0)
        }
    }
}
