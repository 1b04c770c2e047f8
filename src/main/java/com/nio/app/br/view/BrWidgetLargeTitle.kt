package com.nio.app.br.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The large title of a battery-rental page. */
class BrWidgetLargeTitle @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    fun setTitleText(title: String?) {
        text = title
    }
}
