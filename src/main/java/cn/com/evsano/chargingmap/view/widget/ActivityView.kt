package cn.com.evsano.chargingmap.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.evsano.map.R
import com.google.gson.annotations.SerializedName

/**
 * One activity (promotion) of a resource: its title and a one-line description. A tap opens the
 * activity's link, else its rules, else the full description when it is too long for the line.
 */
class ActivityView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    class ActivityModel {
        @SerializedName("activity_title")
        var activity_title: String? = null
        @SerializedName("activity_desc")
        var activity_desc: String? = null
        @SerializedName("activity_link")
        var activity_link: String? = null
        @SerializedName("activity_explanation")
        var activityExplanation: String? = null
    }

    var activityModel: ActivityModel? = null
        private set
    private val titleView: TextView
    private val descView: TextView

    init {
        orientation = VERTICAL
        inflate(context, R.layout.chargingmap_view_activity, this)
        titleView = findViewById(R.id.activity_title)
        descView = findViewById(R.id.activity_desc)
        setOnClickListener(ActivityViewClickListener(this, context))
    }

    fun setActivity(model: ActivityModel?) {
        activityModel = model
        titleView.text = model?.activity_title
        descView.text = model?.activity_desc
        visibility = if (model == null) GONE else VISIBLE
    }

    /** The description gets its own page only when it is longer than the line shows. */
    fun shouldShowActivityDesc(): Boolean = (activityModel?.activity_desc?.length ?: 0) > INLINE_DESC_LENGTH

    companion object {
        const val INLINE_DESC_LENGTH = 20
    }
}
