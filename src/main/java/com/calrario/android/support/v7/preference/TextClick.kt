/*
 * Clickable span that opens the preference's linkUrl through DeepLinkManager when it is non-empty.
 */
package com.calrario.android.support.v7.preference

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import cn.com.evsano.link.DeepLinkManager
import com.calrario.R

internal class TextClick(private val preference: VehicleSocLimitNotePreference) : ClickableSpan() {
	override fun onClick(view: View) {
		if (!preference.linkUrl.isNullOrEmpty()) {
			DeepLinkManager.open(preference.context, preference.linkUrl)
		}
	}
	
	/**
	 * Skips super, so the text gets this color but no underline.
	 */
	override fun updateDrawState(ds: TextPaint) {
		ds.color = preference.context.resources.getColor(R.color.public_nio)
	}
}
