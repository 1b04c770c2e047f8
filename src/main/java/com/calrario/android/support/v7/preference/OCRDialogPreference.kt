package com.calrario.android.support.v7.preference

import android.content.Context
import android.util.AttributeSet
import androidx.preference.DialogPreference
import com.calrario.R

/** A row that opens a dialog, with its value beside an arrow (widget arrowWidget). */
abstract class OCRDialogPreference(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
    DialogPreference(context, attrs, defStyleAttr, defStyleRes) {
    init {
        widgetLayoutResource = R.layout.calrario_preference_widget_arrow
    }
}
