package com.calrario.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.calrario.journey.bean.IDailyMileage

/** A month's distances as bars, one a day, scaled to the longest day. */
class VehicleJourneyMRMileageChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#00BCBC") }
    var dailyMileages: List<IDailyMileage> = emptyList()
        set(value) { field = value; invalidate() }

    override fun onDraw(canvas: Canvas) {
        val max = dailyMileages.maxOfOrNull { it.mileage }?.takeIf { it > 0 } ?: return
        val barWidth = width / 31f
        dailyMileages.forEach {
            val left = (it.day - 1) * barWidth
            canvas.drawRect(left, height * (1 - it.mileage / max), left + barWidth * 0.6f, height.toFloat(), paint)
        }
    }
}

fun VehicleJourneyMRMileageChart.bindDailyMileages(mileages: List<IDailyMileage>) {
    dailyMileages = mileages
}
