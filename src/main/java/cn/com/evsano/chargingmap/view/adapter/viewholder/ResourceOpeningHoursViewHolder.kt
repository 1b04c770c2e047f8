package cn.com.evsano.chargingmap.view.adapter.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.chargingmap.service.model.ResourceOpeningHour.HoursDetail
import cn.com.evsano.map.R

/**
 * Description: 营业时间详情viewholder
 */
class ResourceOpeningHoursViewHolder(private var rootView: View?) : RecyclerView.ViewHolder(rootView!!) {

    fun bind(hour: HoursDetail?) {
        rootView?.run {
            findViewById<TextView>(R.id.opening_week).text = "${hour?.dayOfWeek}: "
            bindWeekHours(this, hour?.timePeriod)
        }
    }

    // Pairs of comma-separated entries are joined on one line, one pair per line
    fun bindWeekHours(view: View, timePeriod: String?) {
        var result = ""
        try {
            if (timePeriod.isNullOrEmpty()) {
                // A null or empty period clears the week_hours text, so a reused holder
                // does not keep what it showed before.
                view.findViewById<TextView>(R.id.week_hours).text = ""
                return
            }
            // Only the full-width comma splits entries. ASCII commas stay inside one entry.
            val hours = timePeriod.split("，")
            // Example: "A，B，C，D" becomes "A, B\nC, D". With an odd count, "A，B，C" becomes "A,
            // B\nC".
            hours.forEachIndexed { index, time ->
                if (index % 2 == 0) {
                    result = if (result.isEmpty()) "$time" else "$result$time"
                } else {
                    result = if (index < hours.size - 1) {
                        "$result, $time\n"
                    } else {
                        "$result, $time"
                    }
                }
            }
        } catch (e: Exception) {
            return
        }
        try {
            view.findViewById<TextView>(R.id.week_hours).text = result.trim()
        } catch (ignore: Exception) {
        }
    }

}
