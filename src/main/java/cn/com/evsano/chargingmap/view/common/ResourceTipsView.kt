package cn.com.evsano.chargingmap.view.common

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.evsano.chargingmap.service.model.PowerCharger
import cn.com.evsano.map.R

/** The tips of a resource (activities, notices), one row each; a row opens its link or its rules. */
class ResourceTipsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface Listener {
        fun onTipClick()
    }

    var mListener: Listener? = null

    init {
        orientation = VERTICAL
    }

    fun setTips(tips: List<PowerCharger.Tip?>?) {
        removeAllViews()
        tips?.filterNotNull()?.forEach { addView(ResourceTipItemView(this, it)) }
        visibility = if (childCount == 0) GONE else VISIBLE
    }

    class ResourceTipItemView(val tipsView: ResourceTipsView, tip: PowerCharger.Tip) : LinearLayout(tipsView.context) {
        init {
            inflate(context, R.layout.chargingmap_view_resource_tip_item, this)
            findViewById<TextView>(R.id.resource_tip_text).text = tip.text
            val linkView = findViewById<TextView>(R.id.resource_tip_link)
            if (tip.linkText.isNullOrBlank() || tip.linkContent.isNullOrBlank()) {
                linkView.visibility = GONE
            } else {
                linkView.text = tip.linkText
                linkView.setOnClickListener(ResourceTipDeepLinkClickListener(this, tip))
            }
            setOnClickListener(ResourceTipLinkClickListener(this, tip))
        }
    }
}
