package cn.com.evsano.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** A list that grows with its rows up to maxHeight (px; 0 = no limit). */
class MaxHeightRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    var maxHeight: Int = 0

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val limited = if (maxHeight > 0) MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) else heightSpec
        super.onMeasure(widthSpec, limited)
    }
}
