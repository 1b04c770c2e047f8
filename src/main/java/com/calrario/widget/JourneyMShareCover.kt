/*
 * Share-cover layout that combines a header strip, a ranking-info block and three journey-element
 * views. Callers push data through the three public methods, which convert raw numbers into
 * display strings and assign them to the child views. Null inputs become "--", or they are passed
 * on to the ranking block and the CO2 formatter.
 */
package com.calrario.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.evsano.icar.widget.StripItemView
import com.calrario.R
import com.calrario.journey.JourneyUtils

class JourneyMShareCover @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    private val rootView = inflate(context, R.layout.widget_journey_m_share_cover, this)

    private val journeyInfoView:StripItemView = findViewById(R.id.journey_info)
    private val rankingInfoView: JourneyMRankingInfo = findViewById(R.id.ranking_info_view)
    private val drivingTimeView:VehicleJourneyElementView = findViewById(R.id.total_driving_time)
    private val energyView:VehicleJourneyElementView = findViewById(R.id.total_energy)
    private val co2ReduceView:VehicleJourneyElementView = findViewById(R.id.co2_reduce)

     fun updateRankingInfo(progress: Float?, overOfUsers: Float?, mileage: Int?, savedMoney: Float?) {
            // Each assignment goes through the ranking view's setter, which does its own change
            // check and formatting.
            rankingInfoView.progress = progress
            rankingInfoView.overOfUsers = overOfUsers
            rankingInfoView.mileage = mileage
            rankingInfoView.savedMoney = savedMoney
    }

     fun updateElements(drivingTimeInMinutes: Int?, energyInKWh: Float?, co2ReduceInG: Float?) {
            // Minutes are converted to hours before formatting, so 90 minutes becomes 1.5.
            drivingTimeView.value = drivingTimeInMinutes?.let { JourneyUtils.formatDouble(it.toDouble() / 60) } ?: "--"
            energyView.value = energyInKWh?.let { JourneyUtils.formatFloat(it) } ?: "--"
            // The grams value is truncated to an Int. A null value is passed on as null, and the
            // returned pair supplies both the value and its unit.
            val valueUnitPair = JourneyUtils.co2ValueWithUnit(co2ReduceInG?.toInt())
            co2ReduceView.value = valueUnitPair.first
            co2ReduceView.unit = valueUnitPair.second
    }

    fun setHeader(title: String, subtitle:String) {
        journeyInfoView.title = title
        journeyInfoView.subtitle = subtitle
    }
}
