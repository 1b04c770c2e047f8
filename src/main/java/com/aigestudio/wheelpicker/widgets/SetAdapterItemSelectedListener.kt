/*
 * Shared by the day and hour wheels, it finds the selection by matching each Time's position() to
 * the wheel index. It reloads the hours only when the day wheel fired, then loads the selected
 * hour's minutes, or null when nothing matches.
 */
package com.aigestudio.wheelpicker.widgets

import com.aigestudio.wheelpicker.WheelPicker

internal class SetAdapterItemSelectedListener(private val timePicker: TimePicker) : WheelPicker.OnItemSelectedListener {
    override fun onItemSelected(picker: WheelPicker?, data: Any?, position: Int) {
        val dayItem =
            timePicker.days.keys.find { it.position() == timePicker.dayPicker.currentItemPosition }
        if (picker === timePicker.dayPicker) {
            timePicker.hourPicker.data = dayItem?.let { timePicker.days[it] }?.toList()
        }
        val hourItem =
            dayItem?.let { timePicker.days[it] }?.find { it.position() == timePicker.hourPicker.currentItemPosition }
        val minuteItem =
            hourItem?.let { timePicker.hours[it] }
        timePicker.minutePicker.data = minuteItem?.toList()
    }
}
