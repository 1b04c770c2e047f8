package cn.com.evsano.chargingmap.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.evsano.chargingmap.service.model.PowerCharger
import cn.com.evsano.chargingpile.ui.TagFlowView
import cn.com.evsano.map.R

/** The article tags of a resource: each tip that links an article id becomes a tag that opens it. */
class SimpleMapCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val tagFlowView: TagFlowView

    init {
        orientation = VERTICAL
        inflate(context, R.layout.chargingmap_view_simple_map_card, this)
        tagFlowView = findViewById(R.id.simple_map_card_tags)
        tagFlowView.setTagClicklistener(TagClickListener(this))
        visibility = GONE
    }

    /** Tips whose link is an article id (not a web address) become tags; no such tip hides the card. */
    fun bindTips(tips: List<PowerCharger.Tip?>?) {
        tagFlowView.removeAllViews()
        tips.orEmpty().filterNotNull()
            .filter { !it.linkContent.isNullOrEmpty() && !it.linkContent!!.startsWith("http") }
            .forEach { tip ->
                val tag = inflate(context, R.layout.chargingmap_simple_map_card_tag, null) as TextView
                tag.text = tip.linkText ?: tip.text
                tag.tag = tip.linkContent
                tagFlowView.addView(tag)
            }
        visibility = if (tagFlowView.childCount > 0) VISIBLE else GONE
    }
}
