package cn.com.evsano.chargingmap.view.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.evsano.chargingmap.service.model.PowerCharger
import cn.com.evsano.chargingmap.service.model.RecommendResource
import cn.com.evsano.map.R
import com.bumptech.glide.Glide

/** One tip line of a recommended resource: its icon (loaded from the tip's address) and its text. */
class TipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val iconView: ImageView
    private val textView: TextView

    init {
        inflate(context, R.layout.chargingmap_view_tip, this)
        iconView = findViewById(R.id.tip_icon)
        textView = findViewById(R.id.tip_text)
    }

    fun bind(tip: PowerCharger.Tip?, resource: RecommendResource) {
        textView.text = tip?.text
        contentDescription = "${resource.name.orEmpty()} ${tip?.text.orEmpty()}"
        val icon = tip?.icon
        if (icon.isNullOrBlank()) {
            hideIcon()
        } else {
            iconView.visibility = View.VISIBLE
            Glide.with(context.applicationContext).load(icon).into(iconView)
        }
    }

    fun hideIcon() {
        iconView.visibility = View.GONE
    }
}
