package com.nio.auto.community.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/** A form row: its title (android:text) on the left, the value chosen on the right, opened by a tap. */
class CustomItemClickNextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val title = TextView(context, attrs).apply { id = NO_ID }
    val rightText = TextView(context).apply { gravity = Gravity.END }

    init {
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun setRightText(text: String?) {
        rightText.text = text
    }
}
