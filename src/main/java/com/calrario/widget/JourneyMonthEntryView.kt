/*
 * Compound layout showing a monthly journey report title and three element views, all filled from
 * a MonthEntry through the monthEntry setter. The views are updated before the field is stored,
 * and any piece that is missing falls back to a "0" value.
 */
package com.calrario.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calrario.R
import com.calrario.journey.bean.MonthEntry
import java.text.SimpleDateFormat

class JourneyMonthEntryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    private val rootView = inflate(context, R.layout.widget_journey_month_report_entry, this)

    private val titleView: TextView = rootView.findViewById(R.id.title)

    private val drivingDistanceView: VehicleJourneyElementView = rootView.findViewById(R.id.a)

    private val drivingTimeView: VehicleJourneyElementView = rootView.findViewById(R.id.b)

    private val blueSkyView: VehicleJourneyElementView = rootView.findViewById(R.id.c)

    var monthEntry: MonthEntry? = null
        set(value) {

            value?.run {
                timeInSec?.let {
                    // timeInSec holds seconds. It is widened to Long before multiplying by 1000
                    // because milliseconds pass the Int limit beyond about 2,147,483 seconds.
                    // Formatting uses the default locale and time zone.
                    titleView.text = SimpleDateFormat("yyyy年MM月旅程报告").format(it.toLong() * 1000L)
                }
            }

            value?.totalMileage?.let {
                drivingDistanceView.title = "驾驶总距离"
                drivingDistanceView.value = it.toString()
            } ?: run {
                drivingDistanceView.value = 0.toString()
            }

            value?.drivingTimeWithUnit()?.let {
                drivingTimeView.title = "驾驶总时长"
                drivingTimeView.value = it.value
                drivingTimeView.unit = it.unit
            } ?: run {
                drivingTimeView.value = 0.toString()
            }

            value?.co2ReduceWithUnit()?.let {
                blueSkyView.title = "蓝天减排"
                blueSkyView.value = it.first
                blueSkyView.unit = it.second
            } ?: run {
                blueSkyView.value = 0.toString()
            }

            field = value
        }

}
