/*
 * Saved state for a two-state preference: the checked flag is written after the base state as an
 * int, 1 or 0, and read back in the same order.
 */
package com.calrario.android.support.v7.preference

import android.os.Parcel
import android.os.Parcelable
import androidx.preference.Preference

class TwoStatePreferenceSavedState : Preference.BaseSavedState {
	var checked: Boolean = false
	
	constructor(source: Parcel) : super(source) {
		checked = (source.readInt() == 1)
	}
	
	constructor(superState: Parcelable) : super(superState)
	
	override fun writeToParcel(dest: Parcel, flags: Int) {
		super.writeToParcel(dest, flags)
		dest.writeInt(if (checked) 1 else 0)
	}
	
	companion object {
		
		@JvmField
		val CREATOR: Parcelable.Creator<TwoStatePreferenceSavedState> =
			object : Parcelable.Creator<TwoStatePreferenceSavedState> {
				override fun createFromParcel(source: Parcel): TwoStatePreferenceSavedState =
					TwoStatePreferenceSavedState(source)
				
				override fun newArray(size: Int): Array<TwoStatePreferenceSavedState?> =
					arrayOfNulls(size)
			}
	}
}
