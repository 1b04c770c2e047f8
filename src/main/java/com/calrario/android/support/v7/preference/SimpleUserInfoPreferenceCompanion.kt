/*
 * Builds a SimpleUserInfoPreference with the user-info row layout, the selected-marker widget
 * layout and the given showSelected and showDayInfo flags.
 */
package com.calrario.android.support.v7.preference

import android.content.Context
import com.calrario.R

class SimpleUserInfoPreferenceCompanion private constructor() {
	fun create(
		context: Context, showSelected: Boolean,
		showDayInfo: Boolean
	): SimpleUserInfoPreference {
		return SimpleUserInfoPreference(context).apply {
			layoutResource = R.layout.calrario_preference_user_info
			widgetLayoutResource = R.layout.calrario_preference_widget_selected
			this.showSelected = showSelected
			this.showDayInfo = showDayInfo
		}
	}
}
