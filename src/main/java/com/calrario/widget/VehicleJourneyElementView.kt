package com.calrario.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/** One figure of a journey report: its title, value and unit in one text ("驾驶总距离 12 公里"). */
class VehicleJourneyElementView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    var title: String? = null
        set(value) { field = value; show() }
    var value: String? = null
        set(value) { field = value; show() }
    var unit: String? = null
        set(value) { field = value; show() }

    private fun show() {
        text = listOfNotNull(title, value, unit).joinToString(" ")
    }
}
