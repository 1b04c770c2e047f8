/*
 * Compound layout showing a progress circle, a mileage text, a ranking text and a savings text,
 * each driven by a nullable property whose setter formats the value and updates its view. A null
 * value shows as "--" (progress shows as 0). Colors and the visibility of the savings text come
 * from XML attributes and are read once in init. The text views keep their layout content until
 * their property is first assigned, because initial nulls don't run the setters.
 */
package com.calrario.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calrario.R
import com.calrario.journey.JourneyUtils

class JourneyMRankingInfo @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {


    /**
     * Inflating with this as the parent attaches the layout's children directly, which the
     * findViewById fields below rely on; they must stay after this line.
     */
    private val rootView = inflate(context, R.layout.widget_journey_m_ranking_info, this)

    private val progressView: MagicProgressCircle = findViewById(R.id.progressView)

    private val mileageTextView: TextView = findViewById(R.id.mileageTextView)

    private val rankingTextView: TextView = findViewById(R.id.rankingTextView)

    private val spareTextView: TextView = findViewById(R.id.spareTextView)

    var progress: Float? = null
        set(value) {
            if (field != value) {
                field = value
                // A null progress is drawn as an empty circle (0).
                progressView.percent = field ?: 0f
            }
        }

    var mileage: Int? = null
        set(value) {
            // The condition is true whenever the new value is null, and otherwise only when it
            // differs, so assigning null always re-renders "--" while repeating the same mileage
            // is skipped.
            if(value == null && field == null || value == null && field != null || value != null && value != field) {
                field = value
                val mileageWithUnit: String
                var numberWithUnit: String
                val unit = "公里"
                if(field != null) {
                    val notNullMileage = field!!
                    mileageWithUnit = JourneyUtils.formatInt(notNullMileage, 0) + unit
                    numberWithUnit = unit
                } else {
                    mileageWithUnit = "--"
                    numberWithUnit = ""
                }
                // The span covers only the trailing unit: if the formatted number is "12", the
                // text is "12公里" (length 4) and the span runs from 2 to 4. For null, the text is
                // "--" with an empty unit, so the range is the empty 2..2.
                val spannableString = SpannableString(mileageWithUnit)
                spannableString.setSpan(AbsoluteSizeSpan(context.resources.getDimensionPixelSize(R.dimen.mileage_unit_font_size)),
                        mileageWithUnit.length - numberWithUnit.length, mileageWithUnit.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                mileageTextView.text = spannableString
                // run the mileage follow-up on the main thread after 50 ms
                Handler(Looper.getMainLooper()).postDelayed(MileageRunnable(this), 50)
            }

        }

    var overOfUsers: Float? = null
        set(value) {
            // As with mileage, a repeated null re-renders, while an unchanged non-null value is
            // skipped.
            if (field != value || (value == null && field == null)) {
                field = value
               rankingTextView.run {
                   text =  if (field != null) {
                        val notNullOfUsers = field!!
                        val string = context.getString(R.string.journey_over_of_users, JourneyUtils.formatFloat(notNullOfUsers, 0) + '%')
                        // If the formatted string comes back null, the placeholder text is used
                        // instead.
                        if (string != null) string else context.getString(R.string.journey_over_of_users, "--")
                    } else {
                       context.getString(R.string.journey_over_of_users, "--")
                   }
                   // The rank icon is set again on the left on every update.
                   setCompoundDrawablesWithIntrinsicBounds(R.drawable.journey_monthly_rank_icon,
                           0, 0, 0)

               }
            }
        }

    var savedMoney: Float? = null
        set(value) {
            if(field != value || (value == null && field == null)) {
                field = value
                spareTextView.text = context.getString(R.string.journey_saved_money_to_normal_vehicle,
                        if (field != null) JourneyUtils.formatFloat(field!!, 0) ?: "--" else "--")
            }
        }

    init {
        // Attributes are read only when the view is inflated from XML. A programmatically built
        // view keeps the layout's own colors and visibility.
        attrs?.let {
            val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.JourneyMRankingInfo)
            try {
                typedArray.apply {
                    progressView.setDefaultColor(getColor(R.styleable.JourneyMRankingInfo_pv_default_color, resources.getColor(R.color.mpc_default_color)))
                    mileageTextView.setTextColor(getColor(R.styleable.JourneyMRankingInfo_mileage_text_color, Color.BLACK))
                    rankingTextView.setTextColor(getColor(R.styleable.JourneyMRankingInfo_ranking_text_color, Color.BLACK))
                    spareTextView.setTextColor(getColor(R.styleable.JourneyMRankingInfo_spare_text_color, Color.BLACK))
                    spareTextView.visibility = if (getBoolean(R.styleable.JourneyMRankingInfo_hide_spare, false)) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
            } finally {
                // Recycling in finally releases the TypedArray even if reading an attribute
                // throws.
                typedArray.recycle()
            }
        }
    }
}
