package com.calrario.android.support.v7.preference

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder

/** The note under the charge-limit setting; its [linkText] opens [linkUrl]. */
class VehicleSocLimitNotePreference @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Preference(context, attrs) {
    var linkUrl: String? = null
    var linkText: String? = null

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        val link = linkText ?: return
        val text = SpannableString("${summary ?: ""}$link")
        text.setSpan(TextClick(this), text.length - link.length, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        (holder.findViewById(android.R.id.summary) as? TextView)?.apply {
            this.text = text
            movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
