package cn.com.evsano.icar.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.calrario.R

/** A section shown as strips, one row an item, in the layout that the section's layoutResId names (plain strip by default). */
class StripSectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs), SectionProvider {
    init {
        orientation = VERTICAL
    }

    override var section: Section? = null
        set(value) {
            field = value
            removeAllViews()
            val layout = value?.attr(Attr.layoutStrip.key)?.toIntOrNull() ?: R.layout.icar_layout_strip
            val showRemind = value?.attr(Attr.displayCloseEntry.key) != Attr.hideCloseEntry.value
            value?.items?.forEach {
                val row = LayoutInflater.from(context).inflate(layout, this, false) as StripItemView
                row.bind(it, showRemind)
                addView(row)
            }
        }
}
