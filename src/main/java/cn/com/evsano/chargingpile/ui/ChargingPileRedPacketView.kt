package cn.com.evsano.chargingpile.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import cn.com.evsano.link.DeepLinkManager

/** A red packet on a charging screen: shows its text; a tap opens its link. */
class ChargingPileRedPacketView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    var link: String? = null

    init {
        setOnClickListener(`ChargingPileRedPacketView$$Lambda$1`(this))
    }

    fun bind(text: CharSequence?, link: String?) {
        this.text = text
        this.link = link
        visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
    }

    fun onRedPacketClick(view: View) {
        DeepLinkManager.open(view.context, link)
    }
}
