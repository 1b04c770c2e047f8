/*
 * Section header row with a title and an optional option-menu text. Binding caches both TextViews
 * and applies the stored title, menu text, visibility and click listener. After that, the setters
 * and setTitle write straight to the cached views, while before the first bind they only store
 * values.
 */
package com.calrario.android.support.v7.preference

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.content.res.TypedArrayUtils
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.calrario.R
import timber.log.Timber

/**
 * A preference representing a section title with an optional option menu.
 */
class TitleWithOptTitlePreference @SuppressLint("RestrictedApi") @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = TypedArrayUtils.getAttr(
		context,
		androidx.preference.R.attr.preferenceStyle,
		android.R.attr.preferenceStyle
	),
	defStyleRes: Int = 0
) : Preference(context, attrs, defStyleAttr, defStyleRes) {
	var optionMenuTitle: CharSequence? = null
		set(value) {
			Timber.tag("111111").d("optionMenuTitle " + this.optionMenuView.toString())
			field = value
			optionMenuView?.text = field
		}
	var optionMenuVisible = false
		set(value) {
			field = value
			optionMenuView?.visibility = if (field) View.VISIBLE else View.GONE
		}
	var optionMenuClickListener: View.OnClickListener? = null
		set(value) {
			field = value
			optionMenuView?.setOnClickListener(field)
		}
	private var titleView: TextView? = null
	
	private var optionMenuView: TextView? = null
	
	init {
		this.layoutResource = R.layout.preference_section_title
	}
	
	override fun isEnabled() = true
	/**
	 * Uses the real enabled state from super, since isEnabled is forced to true above.
	 */
	override fun shouldDisableDependents() = !super.isEnabled()
	
	fun isTitleClickable() = false
	override fun setTitle(title: CharSequence?) {
		super.setTitle(title)
		titleView?.text = title
	}
	
	override fun onBindViewHolder(holder: PreferenceViewHolder) {
		super.onBindViewHolder(holder)
		// No list dividers are drawn above or below this header.
		holder.isDividerAllowedAbove = false
		holder.isDividerAllowedBelow = false
		(holder.findViewById(R.id.title_text) as? TextView)?.let { titleView ->
			titleView.text = title
			// Kept so setTitle can update the visible title without a rebind.
			this@TitleWithOptTitlePreference.titleView = titleView
		}
		// Add support for option menu.
		(holder.findViewById(R.id.option_menu) as? TextView)?.let {
			optionMenuView = it
			it.text = optionMenuTitle
			it.visibility = if (optionMenuVisible) View.VISIBLE else View.GONE
			it.setOnClickListener(optionMenuClickListener)
		}
	}
	
	/**
	 * Equality uses only the exact class, title and optionMenuTitle; visibility and listener are
	 * ignored.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false
		
		other as TitleWithOptTitlePreference
		
		if (title != other.title) return false
		if (optionMenuTitle != other.optionMenuTitle) return false
		
		return true
	}
	
	override fun hashCode(): Int {
		// Null values hash to 0; for example, title hash 7 and menu hash 3 give 7 * 10 + 3 = 73.
		return title.hashCode() * 10 + (optionMenuTitle?.hashCode() ?: 0)
	}
}
