package cn.com.evsano.chargingpile.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A loading overlay (a spinner and the message child R.id.loading_message). */
class ChargingPileLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    fun show() {
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }
}
