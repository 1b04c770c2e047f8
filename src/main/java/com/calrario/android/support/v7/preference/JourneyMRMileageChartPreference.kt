/*
 * Shows a daily mileage chart as a preference row: the layout set in init makes the chart the
 * row's root view, and each bind hands it dailyMileages, skipping the step if the root is another
 * type.
 */
package com.calrario.android.support.v7.preference

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.calrario.R
import com.calrario.journey.bean.IDailyMileage
import com.calrario.widget.VehicleJourneyMRMileageChart
import com.calrario.widget.bindDailyMileages

class JourneyMRMileageChartPreference @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null,
	defStyleAttr: Int = 0, defStyleRes: Int = 0
) : Preference(context, attrs, defStyleAttr, defStyleRes) {
	
	/**
	 * Plain field: assigning it does not redraw anything, and the chart sees the new list only at
	 * the next bind.
	 */
	var dailyMileages: List<IDailyMileage> = emptyList()
	
	init {
		layoutResource = R.layout.preference_journey_mr_mileage_chart
	}
	
	override fun isEnabled() = false
	
	override fun onBindViewHolder(holder: PreferenceViewHolder) {
		super.onBindViewHolder(holder)
		(holder.itemView as? VehicleJourneyMRMileageChart)?.bindDailyMileages(dailyMileages)
	}
}
