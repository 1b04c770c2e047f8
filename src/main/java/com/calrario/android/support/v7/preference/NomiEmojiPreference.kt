/*
 * Displays one emoji bean as a selectable row: names go into two text views, the background marks
 * selection, and Glide loads the selected or normal image. onBindViewHolder caches the views. The
 * emojiBean and selected setters refresh those cached views at once through updateTexts, which
 * runs updateState for the background and image.
 */
package com.calrario.android.support.v7.preference

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.ViewPropertyAnimation
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget
import com.calrario.R
import com.calrario.nomi.moment.bean.NomiEmojiBean

class NomiEmojiPreference @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0,
	defStyleRes: Int = 0
) : Preference(context, attrs, defStyleAttr, defStyleRes) {
	
	var emojiBean: NomiEmojiBean? = null
		set(value) {
			// Before the first bind the cached views are null, so only the field changes and
			// binding applies it later.
			field = value
			updateTexts()
		}
	private var rootView: View? = null
	private var expressionImage: ImageView? = null
	private var actionName: TextView? = null
	private var expressionName: TextView? = null
	private var animationObject: ViewPropertyAnimation.Animator =
		ViewPropertyAnimation.Animator { view ->
			// Fade the loaded image in.
			view.alpha = 0f
			view.animate().alpha(1f).start()
		}
	
	var selected: Boolean = false
		set(value) {
			// Acts only on a real change; the field is set first, so the persisted string holds
			// the new value, true or false.
			if (field != value) {
				field = value
				persistString("$selected")
				updateState()
				notifyChanged()
			}
		}
	
	init {
		layoutResource = R.layout.widget_nomi_expression_view
	}
	
	private fun updateTexts() {
		expressionName?.text = emojiBean?.expressionName
		actionName?.text = emojiBean?.actionName
		updateState()
	}
	
	private fun updateState() {
		updateBackground()
		loadImage()
	}
	
	private fun updateBackground() {
		if (selected) {
			rootView?.setBackgroundResource(R.drawable.nomi_emojy_selected_background)
		} else {
			// Resource id 0 removes the background.
			rootView?.setBackgroundResource(0)
		}
	}
	
	private fun loadImage() {
		expressionImage?.let {
			val imageUrl =
				if (selected) emojiBean?.selectedImageUrl
				else emojiBean?.normalImageUrl
			// The second target argument limits an animated image to one loop.
			Glide.with(context)
				.load(imageUrl)
				.placeholder(R.drawable.nomi_first_frame)
				.error(R.drawable.nomi_first_frame)
				.animate(animationObject)
				.into(GlideDrawableImageViewTarget(it, 1))
		}
	}
	
	override fun onBindViewHolder(holder: PreferenceViewHolder) {
		super.onBindViewHolder(holder)
		
		rootView = holder?.itemView
		expressionImage = holder?.findViewById(R.id.expression_image) as? ImageView
		expressionName = holder?.findViewById(R.id.expression_name) as? TextView
		actionName = holder?.findViewById(R.id.action_name) as? TextView
		
		// Reapplies text, background and image because the bound row may be a recycled view.
		updateTexts()
	}
	
	companion object
}
