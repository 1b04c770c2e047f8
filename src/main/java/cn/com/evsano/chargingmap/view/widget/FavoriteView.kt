package cn.com.evsano.chargingmap.view.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The favourite toggle of the shown resource: refresh() shows whether the resource is among the collected ids. */
class FavoriteView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    var resourceId: String? = null
    var collectedIds: Set<String> = emptySet()

    fun refresh() {
        isSelected = resourceId != null && resourceId in collectedIds
        text = if (isSelected) "已收藏" else "收藏"
    }
}
