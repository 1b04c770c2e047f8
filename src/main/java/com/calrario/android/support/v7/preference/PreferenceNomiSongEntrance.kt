package com.calrario.android.support.v7.preference

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.calrario.R

/** A row with an entrance (widget entrance) to the assistant's songs; a tap on it runs [onEntranceClick]. */
class PreferenceNomiSongEntrance @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Preference(context, attrs) {
    var onEntranceClick: ((PreferenceNomiSongEntrance) -> Unit)? = null

    init {
        widgetLayoutResource = R.layout.calrario_preference_widget_entrance
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        holder.findViewById(R.id.entrance).setOnClickListener(PreferenceNomiSongEntranceDisplayListener(this))
    }
}
