package cn.com.evsano.icar.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** An item of an icon section: its icon above its title. */
class IconTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    fun bind(item: Item) {
        text = item.title
        setCompoundDrawablesWithIntrinsicBounds(0, item.icon, 0, 0)
    }
}
