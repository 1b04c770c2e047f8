package cn.com.evsano.chargingmap.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import cn.com.evsano.chargingpile.data.api.SimpleMapCardData

/** The card area over the map: open while it shows a resource card. */
class MapDragView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var isOpen = false
        private set
    /** The resource the card shows. */
    var data: SimpleMapCardData? = null

    init {
        orientation = VERTICAL
        visibility = View.GONE
    }

    fun open() {
        isOpen = true
        visibility = View.VISIBLE
    }

    fun close() {
        isOpen = false
        visibility = View.GONE
    }
}
