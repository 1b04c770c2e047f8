/*
 * Click listener that calls the entrance's onEntranceClick with the entrance, or does nothing when
 * that callback is null.
 */
package com.calrario.android.support.v7.preference

import android.view.View

internal class PreferenceNomiSongEntranceDisplayListener(private val entrance: PreferenceNomiSongEntrance) :
	View.OnClickListener {
	override fun onClick(view: View?) {
		entrance.onEntranceClick?.invoke(entrance)
	}
}
