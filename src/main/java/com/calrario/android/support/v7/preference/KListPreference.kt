/*
 * Dialog-backed list preference that shows a hint and a text on the view with id arrowWidget.
 * Construction reads entryValues, arrowHint and arrowText from styled attributes. The two setters
 * notify the preference so the row rebinds, and each bind copies both strings onto that widget.
 */
package com.calrario.android.support.v7.preference

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceViewHolder
import com.calrario.R
import com.calrario.android.support.v4.content.res.TypedArrayUtils

class KListPreference @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = R.attr.calrarioListPreferenceStyle,
	defStyleRes: Int = 0
) : OCRDialogPreference(context, attrs, defStyleAttr, defStyleRes) {
	
	private var entryValues: Array<CharSequence>? = null
	
	var arrowHint: String? = null
		set(value) {
			field = value
			notifyChanged()
		}
	
	var arrowText: String? = null
		set(value) {
			// Samples shouldDisableDependents before and after the write so dependents are
			// notified only when its result flips; the new text is also persisted.
			val oldShouldDisableDependents = shouldDisableDependents()
			field = value
			persistString(value)
			val newShouldDisableDependents = shouldDisableDependents()
			if (newShouldDisableDependents != oldShouldDisableDependents) {
				notifyDependencyChange(newShouldDisableDependents)
			}
			notifyChanged()
		}
	
	/**
	 * Only a TextView receives the values; any other view type is left untouched.
	 */
	private fun applyHintAndText(view: View) {
		when (view) {
			is TextView -> {
				view.hint = arrowHint
				view.text = arrowText
			}
		}
	}
	
	init {
		// Retrieve the entry values, the arrow hint and the arrow text.
		var a = context.obtainStyledAttributes(
			attrs, R.styleable.KListPreference, defStyleAttr, defStyleRes
		)
		entryValues = TypedArrayUtils.getTextArray(
			a,
			R.styleable.KListPreference_entryValues,
			R.styleable.KListPreference_android_entryValues
		)
		arrowHint = TypedArrayUtils.getString(
			a,
			R.styleable.KListPreference_arrowHint,
			R.styleable.KListPreference_android_hint
		)
		// Goes through the setter, so the attribute value is persisted during construction.
		arrowText = TypedArrayUtils.getString(
			a,
			R.styleable.KListPreference_arrowText,
			R.styleable.KListPreference_android_text
		)
		a.recycle()
	}
	
	override fun onBindViewHolder(holder: PreferenceViewHolder) {
		super.onBindViewHolder(holder)
		val arrowWidget = holder.findViewById(R.id.arrowWidget)
		applyHintAndText(arrowWidget)
	}
}
