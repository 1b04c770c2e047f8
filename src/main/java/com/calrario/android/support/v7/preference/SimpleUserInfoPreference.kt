package com.calrario.android.support.v7.preference

import android.content.Context
import android.view.View
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.calrario.R

/** A user's row: name (title), the days with the car (summary, when [showDayInfo]) and a check mark (when [showSelected]). */
class SimpleUserInfoPreference(context: Context) : Preference(context) {
    var showSelected = false
    var showDayInfo = false

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        holder.findViewById(android.R.id.summary)?.visibility = if (showDayInfo) View.VISIBLE else View.GONE
        holder.findViewById(R.id.selected)?.visibility = if (showSelected) View.VISIBLE else View.GONE
    }
}
