package cn.com.evsano.icar.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.calrario.R

/** A strip row (layouts icar_layout_strip / icar_layout_strip_remind): title, subtitle and, in the remind layout, a remind entry. */
class StripItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var title: CharSequence?
        get() = findViewById<TextView>(R.id.title).text
        set(value) { findViewById<TextView>(R.id.title).text = value }
    var subtitle: CharSequence?
        get() = findViewById<TextView>(R.id.subtitle).text
        set(value) { findViewById<TextView>(R.id.subtitle).text = value }

    fun bind(item: Item, showRemind: Boolean) {
        title = item.title
        setOnClickListener(StripDefaultClickListener(item))
        findViewById<View>(R.id.remind)?.let {
            it.visibility = if (showRemind) View.VISIBLE else View.GONE
            it.setOnClickListener(StripRemindClickListener(item))
        }
    }
}
