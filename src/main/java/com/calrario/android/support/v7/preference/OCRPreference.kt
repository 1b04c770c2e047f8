package com.calrario.android.support.v7.preference

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.calrario.R

/** A row with a scan button (widget ocr) that runs [onOcr], e.g. reading a plate number from a photo. */
class OCRPreference @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Preference(context, attrs) {
    var onOcr: (() -> Unit)? = null

    init {
        widgetLayoutResource = R.layout.calrario_preference_widget_ocr
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        val action: () -> Unit = OCRPreferenceAction(this)
        holder.findViewById(R.id.ocr).setOnClickListener { action() }
    }

    fun onOcrAction() {
        onOcr?.invoke()
    }
}
