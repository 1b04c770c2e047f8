/*
 * Device row whose title and summary text colors are chosen from the connected and failed flags at
 * each bind.
 */
package com.calrario.android.support.v7.preference

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.calrario.R

class VehicleNFCDevicePreference @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0,
	defStyleRes: Int = 0
) : Preference(context, attrs, defStyleAttr, defStyleRes) {
	
	private var connected: Boolean = false
	private var failed: Boolean = false
	
	init {
		layoutResource = R.layout.preference_vehicle_nfc_device
	}
	
	override fun onBindViewHolder(holder: PreferenceViewHolder) {
		super.onBindViewHolder(holder)
		
		// The ARGB literals are Longs, so toInt wraps them into color ints; failed wins, so failed
		// true with connected false still gives 0xFF00BCBC.
		val textColor = (if (connected) 0xFF9B9DA9 else 0xFF363C54).toInt()
		val state = if (failed) 0xFF00BCBC.toInt() else textColor
		
		(holder.findViewById(android.R.id.title) as? TextView)?.setTextColor(state)
		(holder.findViewById(android.R.id.summary) as? TextView)?.setTextColor(state)
	}
}
