package cn.com.evsano.chargingpile.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/** A row of filter chips; a tap turns a chip on or off. */
class MapChargingPileFilterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    override fun onFinishInflate() {
        super.onFinishInflate()
        for (i in 0 until childCount) getChildAt(i).setOnClickListener(`MapChargingPileFilterView$$Lambda$0`.instance)
    }

    /** The chips turned on. */
    fun selectedTags(): List<Any> = (0 until childCount).map { getChildAt(it) }.filter { it.isSelected }.mapNotNull { it.tag }

    companion object {
        @JvmStatic
        fun handleFilterClick(view: View) {
            view.isSelected = !view.isSelected
        }
    }
}
