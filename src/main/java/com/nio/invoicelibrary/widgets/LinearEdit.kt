package com.nio.invoicelibrary.widgets

import android.content.Context
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/** A form row: its label (android:text) and an input; focus, text and click listeners are the input's. */
class LinearEdit @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val label = TextView(context, attrs).apply { id = NO_ID }
    val edit = EditText(context).apply { background = null }

    init {
        addView(label, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(edit, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun addFilter(filter: InputFilter) {
        edit.filters = edit.filters + filter
    }

    /** The text typed, without surrounding blanks. */
    fun getInputValue(): String = edit.text.toString().trim()

    fun getValue(): String = edit.text.toString()

    fun setValue(value: String?) = edit.setText(value)

    fun setEditEnable(enable: Boolean) {
        edit.isEnabled = enable
    }

    fun setEditOnClickListener(listener: View.OnClickListener?) = edit.setOnClickListener(listener)

    fun addTextChangedListener(watcher: TextWatcher) = edit.addTextChangedListener(watcher)

    override fun setOnFocusChangeListener(listener: OnFocusChangeListener?) {
        edit.onFocusChangeListener = listener
    }
}
