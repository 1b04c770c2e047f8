package com.aigestudio.wheelpicker.widgets

import android.content.Context
import com.aigestudio.wheelpicker.WheelPicker
import java.io.Serializable

/** Day, hour and minute wheels: the minute wheel shows the minutes of the selected day's selected hour. */
class TimePicker(context: Context) {
    val days = LinkedHashMap<Time, List<Time>>()
    val hours = HashMap<Time, List<Time>>()
    val dayPicker = WheelPicker(context)
    val hourPicker = WheelPicker(context)
    val minutePicker = WheelPicker(context)

    init {
        val listener = SetAdapterItemSelectedListener(this)
        dayPicker.setOnItemSelectedListener(listener)
        hourPicker.setOnItemSelectedListener(listener)
    }

    /** The hours of each day and the minutes of each hour; the wheels start at the first day and hour. */
    fun setData(days: Map<Time, List<Time>>, hours: Map<Time, List<Time>>) {
        this.days.clear()
        this.days.putAll(days)
        this.hours.clear()
        this.hours.putAll(hours)
        dayPicker.data = days.keys.toList()
        hourPicker.data = days.values.firstOrNull()
        dayPicker.setSelectedItemPosition(0)
    }

    open class AdapterDataObserver {
        open fun onChanged() {}
    }

    class Time(
        private val a: Int,
        private val b: Long,
        private val text: String,
        private val d: Long
    ) : Serializable {
        fun index(): Int {
            return a
        }

        fun value(): Long {
            return b
        }

        /**
         * Returns the same field as index(), not a separate value.
         */
        fun position(): Int {
            return a
        }

        /**
         * Returns b; the d field is read only by equals and hashCode.
         */
        fun number(): Long {
            return b
        }

        /**
         * Compares all four fields, so items with equal text can still differ.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Time) return false

            if (a != other.a) return false
            if (b != other.b) return false
            if (text != other.text) return false
            if (d != other.d) return false

            return true
        }

        override fun hashCode(): Int {
            var result = a
            // Folds the Long's high and low halves into an Int.
            result = 31 * result + (b xor (b ushr 32)).toInt()
            result = 31 * result + text.hashCode()
            result = 31 * result + (d xor (d ushr 32)).toInt()
            return result
        }

        override fun toString(): String {
            // The displayed string is the text field alone.
            return "" + text
        }
    }
}
